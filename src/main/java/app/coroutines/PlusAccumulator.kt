package app.coroutines

import app.coroutines.Context2.Element

internal object PlusAccumulator : Function2<Context2, Element, Context2> {
    override fun invoke(acc: Context2, element: Element): Context2 {
        // Removing the key first makes the new element replace any existing one with that key.
        val removed = acc.minusKey(element.key)
        // With nothing else left, the element stands alone without a CombinedContext wrapper.
        if (removed === EmptyContext) return element
        // make sure interceptor is always last in the context (and thus is fast to get when present)
        val interceptor = removed[Interceptor.TypeKey]
        return if (interceptor == null) CombinedContext(element, removed)
        else {
            val left = removed.minusKey(Interceptor.TypeKey)
            if (left === EmptyContext) CombinedContext(interceptor, element)
            else CombinedContext(interceptor, CombinedContext(element, left))
        }
    }
}
