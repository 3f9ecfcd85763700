/*
 * Builds the full-screen or card-style splash for the yearly review in Jetpack Compose.
 * SplashYearReviewLayout supplies the foreground column (logos, headline, subtitle, call-to-action
 * button) and forwards both callbacks. SplashYearReviewContainer reads the display breakpoint from
 * the current context and chooses the shape and sizing of the dark surface. Inside that surface,
 * BackgroundContent draws the artwork and close icon first, and the caller's column is placed
 * after it in the same Box, so the foreground is drawn over the background.
 */
package ru.calvovel.android.year.review.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButtonColor
import ru.calvovel.android.design.compose.components.LitresFilledButton
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.alsSiriusFontFamily
import ru.calvovel.android.year.review.R
import ru.calvovel.android.year.review.ui.views.CloseIcon

/**
 * Used only by the headline; the 48sp line height over a 36sp font sets the spacing between lines
 * once the text wraps inside its 128dp width.
 */
private val headlineStyle = TextStyle(
    fontSize = 36.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = alsSiriusFontFamily,
    letterSpacing = 0.25.sp,
    lineHeight = 48.sp
)

/**
 * onCloseClick reaches the close icon drawn by the container's background, and onButtonClick is
 * wired straight to the button below.
 */
@Composable
fun SplashYearReviewLayout(
    onCloseClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    SplashYearReviewContainer(
        onCloseClick = onCloseClick,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The column is centred in a full-size Box, so the top padding on the logo also
            // lengthens the column and shifts everything in it.
            Column(modifier = Modifier.align(Alignment.Center)) {
                Image(
                    modifier = Modifier
                        .padding(top = 61.dp),
                    painter = painterResource(id = R.drawable.logo),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.height(24.dp))

                Image(
                    modifier = Modifier,
                    painter = painterResource(id = R.drawable.ic_year_in_sirius),
                    contentDescription = null
                )

                // The fixed 128dp width makes the headline wrap into a narrow block, and the 16dp
                // vertical padding separates it from the image above and the subtitle below.
                Text(
                    modifier = Modifier
                        .width(128.dp)
                        .padding(vertical = 16.dp),
                    text = stringResource(id = R.string.win_50k_interim_results),
                    style = headlineStyle,
                    color = Color.White
                )

                Text(
                    text = stringResource(R.string.reveal_yearly_reflection),
                    style = LitresTheme.typography.textMediumProductTitle,
                    color = LitresTheme.colors.spokeSubdued
                )

                Spacer(modifier = Modifier.height(24.dp))

                // The modifiers apply in order: the 24dp side insets and 16dp bottom inset are
                // applied first, then the navigation bar inset, and then fillMaxWidth takes
                // whatever width is left.
                LitresFilledButton(
                    text = stringResource(id = R.string.show),
                    size = ButtonSize.BIG,
                    color = LitresButtonColor.White,
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 16.dp)
                        .navigationBarsPadding()
                        .fillMaxWidth(),
                    onClick = onButtonClick
                )
            }
        }
    }
}

@Composable
@Preview(device = "id:pixel_7_pro", showBackground = true)
fun SplashYearReviewLayoutPreviewPhone() {
    SplashYearReviewLayout(
        onCloseClick = {},
        onButtonClick = {}
    )
}

/**
 * The layout is wrapped in a Dialog here because the non-phone branch of the container renders a
 * rounded card rather than a full-screen surface.
 */
@Composable
@Preview(device = "id:pixel_tablet", showBackground = true)
fun SplashYearReviewLayoutPreviewTablet() {
    Dialog(onDismissRequest = { }) {
        SplashYearReviewLayout(
            onCloseClick = {},
            onButtonClick = {}
        )
    }
}

/**
 * The background art, the people illustration and the close icon are drawn in that order, so the
 * icon sits above both images. clipToBounds crops any image that is larger than the box.
 */
@Composable
private fun BoxScope.BackgroundContent(onCloseClick: () -> Unit, isTablet: Boolean) {
    Box(
        modifier = Modifier.fillMaxSize().clipToBounds(),
        contentAlignment = Alignment.TopStart
    ) {
        // On tablets the background is stretched to full width and ContentScale.FillWidth scales
        // its height to keep the aspect ratio. On phones it keeps its own size and is centred, and
        // any overflow is clipped.
        val contentModifier = if (isTablet) {
            Modifier.fillMaxWidth()
        } else {
            Modifier
                .graphicsLayer {
                    transformOrigin = TransformOrigin.Center
                }
                .align(Alignment.Center)
        }
        Image(
            painter = painterResource(id = R.drawable.top_background),
            modifier = contentModifier,
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )

        val peopleModifier = if (isTablet) {
            Modifier.align(Alignment.Center)
        } else {
            Modifier
                .graphicsLayer {
                    transformOrigin = TransformOrigin.Center
                }
                .align(Alignment.Center)
        }
        Image(
            painter = painterResource(id = R.drawable.people_with_book),
            modifier = peopleModifier,
            contentDescription = null
        )

        // The status bar inset keeps the icon below the system bar before it is aligned to the
        // top-end corner.
        CloseIcon(
            Modifier.windowInsetsPadding(WindowInsets.statusBars).align(Alignment.TopEnd),
            false,
            onCloseClick
        )
    }
}

@Composable
private fun SplashYearReviewContainer(
    onCloseClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Only the PHONE breakpoint gets the full-screen surface. Every other breakpoint falls to the
    // rounded-card branch, and isTablet is passed as the negation so the background picks the
    // matching image sizing.
    val isPhone = LocalContext.current.displayBreakpoint == DisplayBreakpoint.PHONE
    val cornerRadius = 12.dp

    LitresTheme(false) {
        if (isPhone) {
            Surface(color = LitresTheme.colors.staticDarkPrimary) {
                Box {
                    BackgroundContent(onCloseClick, isTablet = !isPhone)
                    // On phones the column fills the whole surface, so the content's centre
                    // alignment is relative to the screen.
                    Column(modifier = Modifier.fillMaxSize(), content = content)
                }
            }
        } else {
            Surface(
                shape = RoundedCornerShape(cornerRadius),
                color = LitresTheme.colors.staticDarkPrimary
            ) {
                Box {
                    BackgroundContent(onCloseClick, isTablet = !isPhone)
                    // In the card branch the column fills only the width, so the card's height
                    // comes from its children rather than from the screen.
                    Column(
                        modifier = Modifier.fillMaxWidth(1f),
                        content = content
                    )
                }
            }
        }
    }
}
