/*
 * Stores the arguments of one showWebView call and repeats that call with them whenever it is
 * invoked with a Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

class WebViewContent(
    val url: HotKey,
    val modifier: Modifier,
    val color: Long,
    val colorFilter: ColorFilter,
    val webView: Function2<*, *, *>,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // The incoming Int is ignored, and the stored changed flags get their lowest bit set
        // before updateChangedFlags.
        WebViewComposablesKt.showWebView(url, modifier, color, colorFilter, webView, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
    }
}
