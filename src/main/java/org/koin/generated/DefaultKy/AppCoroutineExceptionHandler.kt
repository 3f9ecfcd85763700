package org.koin.generated.DefaultKy

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handler of the SDK's coroutine scopes: an uncaught failure is logged instead of crashing the app.
 */
class AppCoroutineExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e("SID", exception)
    }
}
