/*
 * Draws a year-review splash card in Compose, with one layout for phones and another for larger
 * screens. The public entry point hands its two callbacks to a private container, which reads the
 * display breakpoint from the current context and builds a white surface with rounded top corners.
 * The container puts decorative artwork and a close icon behind or above the caller's column
 * content, and the artwork function adjusts its images for the chosen layout. Two previews show
 * the card on a phone and, inside a dialog, on a tablet.
 */
package ru.calvovel.android.year.review.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.alsSiriusFontFamily
import ru.calvovel.android.year.review.R
import ru.calvovel.android.year.review.ui.views.CloseIcon

/**
 * Composes the splash card: onCloseClick reaches only the close icon in the background, and
 * onButtonClick reaches only the widget button.
 */
@Composable
fun SplashYearReviewLayout(
    onCloseClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    SplashYearReviewContainer(
        onCloseClick = onCloseClick,
        content = {
            // The same title, text and button as the large year review card.
            WidgetTitle()
            WidgetText()
            WidgetButton(
                onButtonClick = onButtonClick
            )
        }
    )
}

/**
 * Stacks the header artwork and the close icon in a clipped, full-size box, and isPhone switches
 * how each image is placed.
 */
@Composable
internal fun BackgroundContent(
    contentScope: BoxScope,
    onCloseClick: () -> Unit,
    isPhone: Boolean
) {
    // The clip is needed because graphicsLayer translation and scaling move the drawing without
    // changing layout, so shifted images would otherwise draw outside the box.
    Box(
        modifier = Modifier.fillMaxSize()
            .clipToBounds()
    ) {
        Image(
            painter = painterResource(id = R.drawable.top_background),
            contentDescription = null,
            modifier = if (isPhone) {
                Modifier
                    .fillMaxWidth()
            } else {
                // On larger screens the background is centered and then pushed down 180 at draw
                // time. graphicsLayer translation is in pixels, not dp, so the visible shift
                // changes with screen density.
                Modifier
                    .graphicsLayer {
                        translationY = 180f
                    }.align(alignment = Alignment.Center)
            },
            contentScale = ContentScale.FillWidth
        )

        Image(
            painter = painterResource(id = R.drawable.people_with_book),
            contentDescription = null,
            modifier = if (isPhone) {
                Modifier
                    .align(alignment = Alignment.Center)
            } else {
                // Shrinks the illustration to 60 percent around its center, which is the default
                // transform origin, and moves it down 160 pixels. Its measured layout size stays
                // unscaled.
                Modifier
                    .graphicsLayer {
                        translationY = 160f
                        scaleX = 0.6f
                        scaleY = 0.6f
                    }.align(alignment = Alignment.Center)
            }
        )
        // Drawn last so it sits above both images. Status bar insets keep it clear of the system
        // bar.
        CloseIcon(
            Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .align(Alignment.TopEnd),
            false,
            onCloseClick
        )
    }
}

@Composable
@Preview(device = Devices.PIXEL_7_PRO, showBackground = true)
fun SplashYearReviewLayoutPreviewPhone() {
    SplashYearReviewLayout(
        onCloseClick = {},
        onButtonClick = {}
    )
}

/**
 * Wraps the layout in a dialog so the fixed-size tablet card is previewed as a window over the
 * screen.
 */
@Composable
@Preview(device = Devices.PIXEL_TABLET, showBackground = true)
fun SplashYearReviewLayoutPreviewTablet() {
    Dialog(
        onDismissRequest = {}
    ) {
        SplashYearReviewLayout(
            onCloseClick = {},
            onButtonClick = {}
        )
    }
}

/**
 * Only the PHONE breakpoint gives the stacked phone layout; every other breakpoint gets the
 * fixed-size card.
 */
@Composable
private fun SplashYearReviewContainer(
    onCloseClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    val context = LocalContext.current
    val displayBreakpoint: DisplayBreakpoint = context.displayBreakpoint
    val isPhone = displayBreakpoint == DisplayBreakpoint.PHONE
    val contentPadding = 12.dp
    LitresTheme(false) {
        // The 12 dp padding is applied first, and the safe content insets are added inside it.
        // Only the top corners are rounded, 20 dp each. Black at 60 percent alpha becomes the
        // default content color for text inside.
        Surface(
            modifier = Modifier.padding(contentPadding)
                .safeContentPadding(),
            contentColor = Color.Black.copy(alpha = 0.6f),
            shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            ),
            color = Color.White,
            shadowElevation = 8.dp
        ) {
            if (!isPhone) {
                // The card is a fixed 472 by 670 dp, and the artwork and the content overlap
                // inside the same box.
                Box(
                    modifier = Modifier.width(width = 472.dp)
                        .height(height = 670.dp)
                ) {
                    BackgroundContent(
                        contentScope = this,
                        onCloseClick = onCloseClick,
                        isPhone = isPhone
                    )
                    // The 284 dp offset moves the content below the artwork. Offset changes only
                    // placement, not size, so content taller than the remaining 386 dp (670 minus
                    // 284) runs past the box's bottom edge.
                    Column(
                        modifier = Modifier
                            .offset(y = (284).dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        content()
                    }
                }
            } else {
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // On phones the artwork gets a fixed 232 dp band and the content column
                    // follows below it in normal flow, so the card grows with its content.
                    Box(
                        modifier = Modifier.height(height = 232.dp)
                    ) {
                        BackgroundContent(
                            contentScope = this,
                            onCloseClick = onCloseClick,
                            isPhone = isPhone
                        )
                    }
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        content()
                    }
                }
            }
        }
    }
}

private val titleTextStyle = TextStyle(
    fontSize = 36.sp,
    lineHeight = 48.sp,
    fontFamily = alsSiriusFontFamily,
    fontWeight = FontWeight.Bold,
    letterSpacing = 0.25.sp
)
