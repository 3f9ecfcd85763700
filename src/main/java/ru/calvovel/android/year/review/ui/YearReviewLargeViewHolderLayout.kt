/*
 * Builds a year-review promo card in Compose. The public layout hands a shared container a padded
 * column of caption, title, image, text and button, and passes its click callbacks through. The
 * container derives a top corner size from a remembered scroll state and builds one shape that it
 * uses for the shadow, the translucent background and the clip, so all three match. Inside a
 * ConstraintLayout it places a tinted line image at the bottom, the humans image at the content's
 * top end, a close icon at the top end and the caller's content.
 */
package ru.calvovel.android.year.review.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.alsSiriusFontFamily
import ru.calvovel.android.year.review.R
import ru.calvovel.android.year.review.ui.views.CloseIcon

/**
 * The line height of 24 sp is 6 sp larger than the 18 sp font size, so wrapped heading lines get
 * extra leading.
 */
val headingTextStyle = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = alsSiriusFontFamily,
    lineHeight = 24.sp,
)

@Composable
fun YearReviewLargeViewHolderLayout(
    padding: PaddingValues = PaddingValues(0.dp),
    onCloseClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    // The column takes the container's constraint modifier first and adds its padding after it, so
    // the padding sits inside the constrained area.
    YearReviewViewHolderContainer(
        padding = padding,
        onCloseClick = onCloseClick,
        contentBlock = { modifier ->
            Column(
                modifier = modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 32.dp)
            ) {
                // The call order sets the vertical order in the Column, from caption at the top to
                // button at the bottom.
                WidgetCaption()
                WidgetTitle()
                WidgetImage()
                WidgetText()
                WidgetButton(
                    onButtonClick = onButtonClick
                )
            }
        },
    )
}

@Preview(showBackground = true, device = Devices.PIXEL_7_PRO)
@Composable
private fun YearReviewLargeViewHolderLayoutPreview() {
    YearReviewLargeViewHolderLayout(
        onCloseClick = {},
        onButtonClick = {}
    )
}

@Composable
internal fun HumansImage(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.peoples_with_tree),
        modifier = modifier,
        contentDescription = null,
    )
}

/**
 * The caller's modifier is chained after fillMaxWidth and the clip, so its constraints and offset
 * move the image that is already clipped. Only the bottom corners are rounded, by cornerSize.
 */
@Composable
internal fun LineImage(
    modifier: Modifier = Modifier,
    cornerSize: Dp
) {
    // ContentScale.FillWidth scales the drawable to the full width and keeps its aspect ratio, so
    // its height follows the width.
    Image(
        painter = painterResource(id = R.drawable.large_view_holder_line),
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(
                    bottomStart = cornerSize,
                    bottomEnd = cornerSize
                )
            )
            .then(modifier),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        colorFilter = ColorFilter.tint(
            color = Color(0xFFCB4D00)
        )
    )
}

@Composable
internal fun YearReviewViewHolderContainer(
    padding: PaddingValues,
    onCloseClick: () -> Unit,
    contentBlock: @Composable (modifier: Modifier) -> Unit
) {
    LitresTheme(false) {
        val scrollState = rememberAdaptiveScrollState()
        val isBlurOnSystem = rememberIsBlurOnSystem()
        val isInspectionMode = LocalInspectionMode.current

        // The corner size is computed by adaptiveDimension from the 16 and 0 corner tokens and the
        // scroll state.
        val cornerSize = adaptiveDimension(
            MaterialTheme.litresCorners.corner16,
            MaterialTheme.litresCorners.corner0,
            scrollState
        )

        // The top corners are rounded only in preview or when isBlurOnSystem is true. Otherwise
        // they are square, and the bottom corners are always corner0.
        val cornerRadiusDp = if (isInspectionMode || isBlurOnSystem) {
            cornerSize
        } else {
            0.dp
        }

        val materialShape = LitresCornersShape(
            topStart = cornerRadiusDp,
            topEnd = cornerRadiusDp,
            bottomEnd = MaterialTheme.litresCorners.corner0,
            bottomStart = MaterialTheme.litresCorners.corner0
        )

        // The modifier order matters. Padding comes first, so the shadow is drawn inside it. The
        // clip comes last, so children are cut to materialShape.
        ConstraintLayout(
            modifier = Modifier
                .padding(padding)
                .shadow(
                    elevation = 8.dp,
                    shape = materialShape,
                    ambientColor = alsColors.shadowColor,
                    spotColor = alsColors.shadowColor
                )
                .background(
                    color = if (isInspectionMode) {
                        alsColors.backgroundPrimary
                    } else {
                        alsColors.backgroundPrimary.copy(0.9f)
                    },
                    shape = materialShape
                )
                .clip(
                    shape = materialShape
                ),
        ) {
            // Content is anchored to the parent's top, and the humans image is anchored to the
            // content's top and end, so the image follows the content's position.
            val (closeButtonRef, lineRef, humansIconRef, contentRef) = createRefs()
            // The line is pinned to the parent's bottom and then shifted 35 dp down. Because the
            // parent clips, the part below its edge is cut off.
            LineImage(
                modifier = Modifier
                    .constrainAs(lineRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .offset(y = 35.dp),
                cornerSize = cornerSize
            )
            // Children are drawn in composition order. The content block comes last, so it is
            // painted over the line, humans and close icon wherever they overlap.
            HumansImage(
                modifier = Modifier.constrainAs(humansIconRef) {
                    end.linkTo(contentRef.end)
                    top.linkTo(contentRef.top)
                }
            )
            CloseIcon(
                modifier = Modifier.constrainAs(closeButtonRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
                false,
                onClick = onCloseClick
            )
            // The content is linked to all four parent edges, so it is centered in the parent.
            contentBlock(
                Modifier.constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
        }
    }
}
