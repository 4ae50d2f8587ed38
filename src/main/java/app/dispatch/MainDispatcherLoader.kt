package app.dispatch

import app.dispatch2.DispatcherHolder

object MainDispatcherLoader {
    @JvmField
    val main: DelayProvider = loadMainDispatcher()
}

// Uses the main dispatcher only when the system property enables it and it is a DelayProvider
private fun loadMainDispatcher(): DelayProvider {
    val property = try {
        System.getProperty("kotlinx.coroutines.main.delay")
    } catch (e: SecurityException) {
        null
    }
    // An unset value, or anything other than case-insensitive "true", falls back to
    // MissingDispatcher.
    if (property == null || !property.toBoolean())
        return MissingDispatcher.instance
    val main = DispatcherHolder.main
    try {
        main.getImmediate()
    } catch (e: Exception) {
        return MissingDispatcher.instance
    }
    // A main dispatcher that is not a DelayProvider also falls back to MissingDispatcher.
    return main as? DelayProvider ?: MissingDispatcher.instance
}
