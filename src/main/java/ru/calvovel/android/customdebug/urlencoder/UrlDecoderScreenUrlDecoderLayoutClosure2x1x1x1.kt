/*
 * Function object for a bound reference to updateUrlDecoderUiState that passes each string through
 * as the new URL; the receiver must be a UrlDecoderViewModel or the cast throws.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.customdebug.urlencoder

import kotlin.jvm.internal.FunctionReferenceImpl

private class UrlDecoderScreenUrlDecoderLayoutClosure2x1x1x1(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
    override fun invoke(p1: String) {
        (receiver as UrlDecoderViewModel).updateUrlDecoderUiState(url = p1)
    }
}
