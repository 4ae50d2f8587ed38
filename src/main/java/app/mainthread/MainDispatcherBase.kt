/*
 * Abstract base that combines a main coroutine dispatcher with delay support.
 */
package app.mainthread

import app.dispatch.Delay
import app.dispatch.MainCoroutineDispatcher

abstract class MainDispatcherBase : MainCoroutineDispatcher(), Delay
