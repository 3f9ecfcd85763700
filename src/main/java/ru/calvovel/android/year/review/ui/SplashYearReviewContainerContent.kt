/*
 * Builds the year-review splash container, which is either full-height or a fixed-size card. It is
 * a vertical orange gradient box whose size, shape and padding depend on fillHeight.
 * BackgroundContent is drawn first, and the caller's content is stacked over it in a
 * bottom-centred column. The class is itself a composable lambda, so callers set it up once
 * through the constructor and then invoke it like any other composable.
 */
package ru.calvovel.android.year.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.year.review.ui.views.YearReviewColors

class SplashYearReviewContainerContent(
    val fillHeight: Boolean,
    val cornerRadius: Dp,
    val onClick: () -> Unit,
    val content: @Composable ColumnScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With fillHeight the box takes all the available height; otherwise it is fixed at 480 dp.
        // In both cases its width is capped at the tablet breakpoint's smallest screen width, so
        // on wide screens it stays a narrow column instead of stretching.
        val modifier = (if (fillHeight) Modifier.fillMaxHeight() else Modifier.height(480.dp))
            .widthIn(max = DisplayBreakpoint.TABLET.smallestScreenWidthDp.dp)
        // Box draws its children in order, so the background layer sits under the column. In
        // full-height mode the rectangle shape leaves the edges square, while card mode rounds
        // them by cornerRadius.
        Box(
            modifier = modifier.background(
                brush = Brush.verticalGradient(
                    0.0f to YearReviewColors.lightOrange,
                    1.0f to YearReviewColors.darkOrange
                ),
                shape = if (fillHeight) RectangleShape else RoundedCornerShape(cornerRadius)
            )
                // Takes taps on the container itself without any press indication
                .clickable(interactionSource = null, indication = null, onClick = {}),
            contentAlignment = Alignment.TopStart,
            content = {
                // The full-height layout is the phone one.
                BackgroundContent(this, onClick, fillHeight)
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(
                            start = if (fillHeight) 24.dp else 40.dp,
                            top = 24.dp,
                            end = if (fillHeight) 24.dp else 40.dp,
                            bottom = if (fillHeight) 24.dp else 40.dp
                        )
                ) {
                    // The content runs with the Column's ColumnScope as its receiver, so the
                    // caller can use weight and align inside it. The padding above is 24 dp on
                    // every side in full-height mode; in card mode it is 40 dp on start, end and
                    // bottom and 24 dp on top.
                    content.invoke(this)
                }
            }
        )
    }
}
