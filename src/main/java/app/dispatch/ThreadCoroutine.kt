package app.dispatch

/**
 * Event loop bound to the given thread.
 */
class ThreadCoroutine(override val thread: Thread) : EventLoopBase()
