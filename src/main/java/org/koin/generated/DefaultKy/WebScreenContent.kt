/*
 * Captures every argument of WebViewWithCloseWithoutWhitelist so the composable can be re-run
 * later as a (Composer, Int) function, the shape Compose uses for restartable content. Invoking it
 * replays the stored callbacks, modifier and flags with the supplied composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class WebScreenContent(
    private val onGoBack: () -> Unit,
    private val modifier: Modifier,
    private val onGoForward: () -> Unit,
    private val onReload: () -> Unit,
    private val onStop: () -> Unit,
    private val onUrlChange: (String) -> Unit,
    private val onProgress: (Float) -> Unit,
    private val onLoad: () -> Unit,
    private val onNavigate: () -> Unit,
    private val changedFlags: Int,
    private val extraFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Bit 0 of changedFlags is set before updateChangedFlags, which marks the re-run as
        // forced. The incoming p2 is not used.
        WebViewWithCloseWithoutWhitelist(
            onGoBack,
            modifier,
            onGoForward,
            onReload,
            onStop,
            onUrlChange,
            onProgress,
            onLoad,
            onNavigate,
            p1,
            updateChangedFlags(changedFlags or 1),
            extraFlags
        )
    }
}
