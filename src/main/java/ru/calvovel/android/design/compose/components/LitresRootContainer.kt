package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import ru.calvovel.android.design.compose.theme.LitresTheme

/**
 * Full-size root column; content goes in an inner column so contentModifier applies inside the
 * scroll and insets.
 */
@Composable
fun LitresRootContainer(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    shape: Shape? = null,
    scrollable: Boolean,
    scrollState: ScrollState? = null,
    includeNavigationBars: Boolean = scrollable,
    backgroundColor: @Composable () -> Color = { MaterialTheme.colorScheme.background },
    content: @Composable ColumnScope.() -> Unit,
) {
    // Wrapping in the theme here lets backgroundColor read MaterialTheme colors from it.
    LitresTheme {
        Column(
            modifier = modifier
                .fillMaxSize()
                .then(
                    if (shape != null) {
                        // Clipping happens before the background, so the background is drawn
                        // inside the shape.
                        Modifier
                            .graphicsLayer {
                                this.shape = shape
                                this.clip = true
                            }
                    } else {
                        Modifier
                    }
                )
                .nestedScroll(rememberNestedScrollInteropConnection())
                .background(
                    color = backgroundColor()
                )
                .then(
                    if (scrollable) {
                        // With no scrollState passed, a remembered one keeps the position across
                        // recompositions.
                        Modifier.verticalScroll(scrollState ?: rememberScrollState())
                    } else {
                        Modifier
                    }
                )
                .then(
                    if (includeNavigationBars) {
                        // Defaults to scrollable so the scrolled content reaches past the
                        // navigation bar only when it can scroll.
                        Modifier.navigationBarsPadding()
                    } else {
                        Modifier
                    }
                )
                .imePadding(),
            horizontalAlignment = horizontalAlignment,
        ) {
            Column(
                modifier = contentModifier,
                content = content
            )
        }
    }
}
