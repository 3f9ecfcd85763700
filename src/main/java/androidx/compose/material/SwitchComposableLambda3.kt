/*
 * Chooses one of four composable bodies by the integer kind and passes them the single argument.
 * Kinds 0 to 2 are matched directly, and every other value draws the heart icon; kind 2 and the
 * fallback ignore the argument.
 */
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.colorExclusive

/**
 * Shared composable content with one argument; [kind] selects which content is drawn.
 */
class SwitchComposableLambda3(val kind: Int) {

    @Composable
    operator fun invoke(arg: Any?) {
        // The argument is cast only in kinds 0 and 1, and a value of another type there throws a
        // ClassCastException.
        when (kind) {
            // Snackbar host of the bottom sheet scaffold
            0 -> SnackbarHost(arg as SnackbarHostState)
            // Divider line of a context menu
            1 -> {
                val colors = arg as ContextMenuColors
                // Padding comes before height, so the total height is the divider height plus
                // twice the vertical padding, and the background fills only the inner
                // divider-height band with the icon colour.
                Box(
                    Modifier
                        .padding(vertical = ContextMenuSpec.DividerVerticalPadding)
                        .fillMaxWidth()
                        .height(ContextMenuSpec.DividerHeight)
                        .background(colors.iconColor)
                )
            }
            // "OK" label of a text button
            2 -> Text(
                text = stringResource(ru.calvovel.android.strings.R.string.ok_button),
                color = LitresColors.Blue100
            )
            // Heart icon of the recommendations banner
            else -> Icon(
                painter = painterResource(ru.calvovel.android.booklist.ui.R.drawable.heart_brush),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.colorExclusive
            )
        }
    }
}
