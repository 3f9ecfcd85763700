package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Здесь происходит инициализация скоупа для корутин. <br></br>
 * Используется [SupervisorJob], чтобы управлять всеми дочерними корутинами,
 * а также вызываем ранее созданный [CoroutineExceptionHandler]
 */
internal class CoroutineScopeCreator(private val holder: SidCoroutineScopes) : () -> CoroutineScope {

    /**
     * A new scope is built on each call; SupervisorJob keeps one failed child from cancelling its
     * siblings, and the cast fails if the lazy value is not a CoroutineExceptionHandler.
     */
    override fun invoke(): CoroutineScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + (holder.exceptionHandlerLazy.value as CoroutineExceptionHandler)
    )

}
