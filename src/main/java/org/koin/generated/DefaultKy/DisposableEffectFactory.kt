/*
 * Supplies a DisposableEffect body: each call ignores the scope and returns a
 * WebViewDisposableResult built from the same holder, onDispose action and WebView reference.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class DisposableEffectFactory(
    private val holder: WebViewModel,
    private val onDispose: kotlin.Function0<kotlin.Unit>,
    private val stateRef: MutableState<WebView?>,
) : kotlin.Function1<DisposableEffectScope, kotlin.Any?> {
    override operator fun invoke(it: DisposableEffectScope): kotlin.Any? = WebViewDisposableResult(holder, onDispose, stateRef)
}
