package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Factory for an AppCoroutineExceptionHandler keyed by the standard CoroutineExceptionHandler key.
 */
internal object CoroutineExceptionHandlerFactory : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val key = CoroutineExceptionHandler.Key
        return AppCoroutineExceptionHandler(key)
    }
}
