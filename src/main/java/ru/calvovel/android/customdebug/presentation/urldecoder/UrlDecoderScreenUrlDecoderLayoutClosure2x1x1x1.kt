/*
 * A function object that takes a string and forwards it to updateUrlDecoderUiState on its
 * receiver. The cast throws if the receiver is not a UrlDecoderViewModel.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.customdebug.presentation.urldecoder

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to UrlDecoderViewModel.updateUrlDecoderUiState
internal class UrlDecoderScreenUrlDecoderLayoutClosure2x1x1x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Unit {
    override operator fun invoke(link: String) {
        (receiver as UrlDecoderViewModel).updateUrlDecoderUiState(link)
    }
}
