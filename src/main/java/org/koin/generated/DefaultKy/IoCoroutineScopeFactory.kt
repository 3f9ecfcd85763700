/*
 * Factory that creates a new scope on every call, on the IO dispatcher, with the owner's exception
 * handler. The SupervisorJob keeps one failed child from cancelling its siblings.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class IoCoroutineScopeFactory(val owner: SidCoroutineScopes) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(
            Dispatchers.IO + SupervisorJob() + (owner.exceptionHandlerLazy.value as CoroutineExceptionHandler)
        )
    }
}
