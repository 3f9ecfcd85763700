/*
 * Builds the screen-level Column that applies a background, an optional clip shape, vertical
 * scrolling and padding for navigation bars and the keyboard. One overload wraps the content in
 * LitresTheme, fills the whole size and joins nested scrolling with the view system. It also nests
 * the content in an inner Column that takes contentModifier. The other overload applies no theme
 * or size, tags the root and appends contentModifier to the root chain. In both, clip comes before
 * background, background before scroll, and inset padding after scroll, so the padding sits inside
 * the scrolled content.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import ru.calvovel.android.design.compose.theme.LitresTheme

/**
 * includeNavigationBars defaults to scrollable, so a fixed screen (scrollable false) gets no
 * navigation bar padding unless asked. The default background here is colorScheme.background, not
 * surface as in the other overload.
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
    LitresTheme {
        Column(
            modifier = modifier
                .fillMaxSize()
                .then(
                    if (shape != null) {
                        Modifier
                            .graphicsLayer {
                                // Clipping in the graphics layer before background() makes the
                                // fill follow the shape's outline.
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
                        // A passed scrollState lets the caller read or set the position; otherwise
                        // one is remembered here. Because scrolling comes after background, only
                        // the content scrolls while the fill stays in place.
                        Modifier.verticalScroll(scrollState ?: rememberScrollState())
                    } else {
                        Modifier
                    }
                )
                .then(
                    if (includeNavigationBars) {
                        // Applied after scroll, this padding and the IME padding below are added
                        // to the scrolled content, so its last items can be scrolled above the
                        // bars and keyboard. imePadding after navigationBarsPadding adds only the
                        // keyboard inset not already consumed: with bars of 48dp and a keyboard of
                        // 300dp the total is 300dp, not 348dp.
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

/**
 * Root container composable.
 *
 * Provides a Column with optional scrolling, clip shape, background color, and IME/navigation bar padding.
 *
 * @param rootModifier modifier for the root container
 * @param contentModifier modifier for the content inside root container
 * @param horizontalAlignment horizontal alignment of the content
 * @param content content lambda receiving ColumnScope
 * @param shape shape of the content container. Applied before background and scrollable
 * @param backgroundColor background color of the content container. Applied before scrollable
 * @param scrollable container is scrollable by content
 * @param scrollState scroll state of content
 * @param includeNavigationBars true, if the content shouldn't be displayed on navigation bars, false otherwise
 *
 */
@Suppress("LongParameterList")
@Composable
fun LitresRootContainer(
    rootModifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
    shape: Shape? = null,
    backgroundColor: @Composable () -> Color = { MaterialTheme.colorScheme.surface },
    scrollable: Boolean = true,
    scrollState: ScrollState? = null,
    includeNavigationBars: Boolean = true
) {
    Column(
        modifier = rootModifier
            .testTag(LITRES_ROOT_CONTAINER_TAG_ROOT_TAG)
            .let {
                // With a shape, both the clip and the background use it; without one, the
                // background is a plain rectangle.
                shape?.let { shape ->
                    it.clip(shape)
                        .background(backgroundColor(), shape)
                } ?: it.background(backgroundColor())
            }
            .then(
                if (scrollable) {
                    val scrollState = scrollState ?: rememberScrollState()
                    Modifier.verticalScroll(scrollState)
                } else Modifier
            )
            .then(
                if (includeNavigationBars) {
                    // union takes the larger inset on each side. With bars of 48dp and a keyboard
                    // of 300dp the bottom padding is 300dp, and it falls back to 48dp when the
                    // keyboard hides.
                    Modifier.windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime))
                } else {
                    Modifier.windowInsetsPadding(WindowInsets.ime)
                }
            )
            .then(contentModifier),
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}

const val LITRES_ROOT_CONTAINER_TAG_ROOT_TAG = "LITRES_ROOT_CONTAINER_TAG_ROOT_TAG"
