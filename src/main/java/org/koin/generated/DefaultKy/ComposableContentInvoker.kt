/*
 * Replays a call to showContent with the arguments captured at construction, so the composition
 * runtime can invoke it later as a (Composer, Int) function. The composer passed to invoke is
 * forwarded unchanged. The captured changedFlags get their lowest bit set and then go through
 * updateChangedFlags before showContent receives them.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class ComposableContentInvoker(
    val state: ElkRoot,
    val modifier: Modifier,
    val colorPrimary: Color,
    val colorSecondary: Color,
    val colorTertiary: Color,
    val colorBackground: Color,
    val content: @Composable () -> Unit,
    val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(p1: Composer?, p2: Int) {
        showContent(
            state,
            modifier,
            colorPrimary,
            colorSecondary,
            colorTertiary,
            colorBackground,
            content,
            p1,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
