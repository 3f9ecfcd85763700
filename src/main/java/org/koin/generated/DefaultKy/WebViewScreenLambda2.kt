/*
 * Replays one WebViewAuthErrorScreen call with the arguments and flags captured at construction,
 * so the composer can run it again as a Function2<Composer, Int, Unit>.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

public class WebViewScreenLambda2(
    public val backgroundColor: Long,
    public val onBack: () -> Unit,
    public val onLoadError: () -> Unit,
    public val modifier: Modifier,
    public val showProgress: Boolean,
    public val changedFlags: Int,
    public val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not used; the stored changedFlags get bit 0 set through
     * updateChangedFlags, and defaultFlags pass through unchanged.
     */
    public override fun invoke(composer: Composer, changed: Int) {
        WebViewAuthErrorScreen(
            backgroundColor = backgroundColor ,
            onBack = onBack ,
            onLoadError = onLoadError ,
            modifier = modifier ,
            showProgress = showProgress ,
            _internal_composer = composer ,
            _internal_defaultFlags = defaultFlags ,
            _internal_changedFlags = updateChangedFlags(changedFlags or 1),
        )
    }
}
