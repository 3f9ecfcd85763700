/*
 * Composable lambda that places its content in a Box at least as wide as the list leading icon
 * size, top-start aligned, so a narrower icon still reserves that width.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.tokens.ListTokens
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class MenuItemLeadingIconContent(val content: @Composable () -> Unit) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier.defaultMinSize(
                minWidth = ListTokens.ListItemLeadingIconSize),
            contentAlignment = Alignment.TopStart,
        ) {
            // Wider content is not clipped; only a minimum width is set.
            content()
        }
    }

}
