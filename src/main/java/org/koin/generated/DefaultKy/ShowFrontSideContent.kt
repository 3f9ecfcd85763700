/*
 * Lays out the front face of a medium offer card. A Row splits the width between a text column and
 * a subtitle bubble, and a label bubble sits over the row's top-end corner. The text column stacks
 * the title and description above a dots icon. The icon's box gets its click handling from
 * ClickableWithoutIndicatorModifier, built from onClick, content and offer. Text and colors come
 * from the constructor fields, and every size comes from Dimens. The label bubble's elevation
 * depends on the theme and is re-picked only when the dark-theme flag changes.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import sid.sdk.auth.R

// Content of the front side of the medium offer card, placed inside a bubble container.
internal class ShowFrontSideContent(
    val title: String,
    val titleColor: Color,
    val description: String,
    val descriptionColor: Color,
    val onClick: () -> Unit,
    val content: @Composable () -> Unit,
    val offer: ELKOfferMedium,
    val iconTint: Color,
    val subtitle: String,
    val subtitleColor: Color,
    val accentColor: Color,
    val label: String,
    val labelColor: Color
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The outer Box lets the label bubble overlap the Row and align itself to TopEnd.
        Box(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxSize()) {
                // The Row divides its width by the weights 1.53f and 1f. For example, with 253 dp
                // available the text column gets 153 dp and the subtitle bubble 100 dp, subject to
                // the bubble's own size bounds.
                Column(
                    modifier = Modifier
                        .weight(1.53f)
                        .padding(
                            start = Dimens.contentPaddingStart,
                            top = Dimens.contentPaddingVertical,
                            end = Dimens.contentPaddingEnd,
                            bottom = Dimens.contentPaddingVertical
                        )
                ) {
                    // weight(1f) gives the text block all the column height left after the
                    // fixed-size dots box, which pushes the dots to the bottom.
                    Column(modifier = Modifier.weight(1f)) {
                        Spacer(Modifier.height(Dimens.titleTopSpacing))
                        TextCollection.offerMediumTitleText(text = title, color = titleColor)
                        Spacer(Modifier.height(Dimens.textSpacing))
                        TextCollection.offerMediumDescriptionText(text = description, color = descriptionColor)
                        Spacer(Modifier.height(Dimens.textSpacing))
                    }
                    // composed builds the click modifier inside composition, so
                    // ClickableWithoutIndicatorModifier receives onClick, content and offer at
                    // each use.
                    Box(
                        modifier = Modifier
                            .size(Dimens.dotsButtonSize)
                            .composed { ClickableWithoutIndicatorModifier(onClick, content, offer)(this) }
                    ) {
                        // The icon sits at the box's bottom start, lifted by the same vertical
                        // padding as the column, and is tinted with iconTint.
                        Image(
                            painter = painterResource(R.drawable.ic_sid_dots),
                            contentDescription = "Узнать больше",
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(bottom = Dimens.contentPaddingVertical),
                            colorFilter = ColorFilter.tint(iconTint)
                        )
                    }
                }
                // The subtitle bubble fills the Row's height and sizeIn gives it a minimum height.
                // Padding comes after sizeIn, so it insets the content within those bounds rather
                // than adding to them.
                BubbleContainer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .sizeIn(
                            minWidth = Dimens.subtitleBubbleWidth,
                            minHeight = Dimens.subtitleBubbleMinHeight,
                            maxWidth = Dimens.subtitleBubbleWidth
                        )
                        .padding(Dimens.contentPaddingVertical),
                    elevation = Dimens.subtitleBubbleElevation
                ) {
                    SubtitleBubbleContent(subtitle, subtitleColor)(this)
                }
            }
            // The label bubble's elevation depends on the current theme.
            val isDark = isDarkTheme()
            // remember is keyed on isDark, so the elevation state is rebuilt only when the theme
            // flag flips. Switching to dark yields labelBubbleElevationDark on the next
            // recomposition.
            val labelElevation = remember(isDark) {
                mutableStateOf(if (isDark) Dimens.labelBubbleElevationDark else Dimens.labelBubbleElevationLight)
            }.value
            // IntrinsicSize.Max on both axes, together with wrapContent, sizes the label bubble to
            // its content's largest intrinsic size instead of the Box's full area.
            BubbleContainer(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .width(IntrinsicSize.Max)
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .align(Alignment.TopEnd)
                    .padding(Dimens.contentPaddingEnd),
                backgroundColor = Color.Transparent,
                elevation = labelElevation
            ) {
                LabelBubbleContent(accentColor, label, labelColor)(this)
            }
        }
    }
}
