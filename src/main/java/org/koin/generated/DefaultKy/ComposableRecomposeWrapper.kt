/*
 * Wraps one UserInfoMiniType1 call as a (Composer, Int) function so that Compose can replay it
 * later with the same captured arguments.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class ComposableRecomposeWrapper(
    private val theme: UserInfoMiniTheme,
    private val spacing: Dp,
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val content: @Composable () -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, stability: Int) {
        // The stored flags get bit 1 set and pass through updateChangedFlags, and the composer
        // handed to invoke is used for the replayed call.
        UserInfoMiniType1(theme, spacing, modifier, backgroundColor, contentColor, content, composer, updateChangedFlags(flags or 1))
    }
}
