package ralvalix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.TwoColumnsSection

/**
 * Returns a lambda for an AnimatedVisibility content slot, forwarding the margin state and
 * callback unchanged.
 */
@Composable
fun TwoColumnsSectionContent(
    sideMarginState: State<Int>,
    onSideMarginChanged: (Int) -> Unit
): @Composable (AnimatedVisibilityScope.() -> Unit) = {
    TwoColumnsSection(
        sideMarginState,
        onSideMarginChanged,
    )
}
