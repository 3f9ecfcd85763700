/*
 * Jetpack Compose building blocks for a paper-book details screen: a label/value row, a
 * collapsible text block with a fade and a "read more" link, a pill-shaped badge and a fixed-size
 * cover frame that loads its image with Glide. Each composable is stateless except ExpandableText,
 * which keeps its own expanded and overflow flags in remembered state. Colors come from the
 * design-system helpers, which read MaterialTheme.colorScheme, so the composables must run inside
 * a MaterialTheme. The previews at the end render the composables with sample data.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.GlideImage

import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paper.R
import ru.calvovel.android.paper.bookdetails.ui.viewmodel.CharacteristicPaperItemUI

@Composable
fun CharacteristicInfoItem(
    characteristic: CharacteristicPaperItemUI
) {
    // A null or empty value makes the item emit nothing at all, label included, so callers can
    // pass every characteristic without filtering.
    if (characteristic.value.isNullOrEmpty()) return

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LitresSpacer(8.dp)

        // Both label and value are clipped to one line with an ellipsis, so a long value never
        // grows the item's height.
        Text(
            text = characteristic.label,
            color = getContentOnSecondary(MaterialTheme.colorScheme),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LitresTextStyles.bodyM
        )

        Text(
            text = characteristic.value,
            color = getContentPrimary(MaterialTheme.colorScheme),
            modifier = Modifier.padding(top = 2.dp),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LitresTextStyles.bodyM
        )
    }
}

@Composable
fun ExpandableText(
    text: String,
    maxLines: Int = 5,
    fadeColor: Color
) {
    // isExpanded only ever turns true in this code, so once the text is opened there is no way
    // back to the collapsed state.
    val isExpanded = remember { mutableStateOf(false) }
    val hasOverflow = remember { mutableStateOf(false) }
    val textMeasurer = rememberTextMeasurer()

    // The content of BoxWithConstraints runs during layout, so the flag written here reaches the
    // Column below on a later recomposition rather than in the same pass. The measured width is
    // this box's full width, which matches the fillMaxWidth Text below when both sit in the same
    // parent.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Measures the collapsed text to know whether it gets cut off
        val layoutResult = textMeasurer.measure(
            text = text,
            style = LitresTextStyles.bodyL,
            maxLines = maxLines,
            constraints = Constraints(maxWidth = constraints.maxWidth)
        )
        // Only the collapsed layout is measured, so hasOverflow means "more than maxLines at this
        // width", for example seven wrapped lines against maxLines = 5.
        hasOverflow.value = layoutResult.hasVisualOverflow
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Int.MAX_VALUE lifts the line limit once expanded; collapsed, the ellipsis marks the
            // cut at maxLines.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = getContentPrimary(MaterialTheme.colorScheme),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isExpanded.value) Int.MAX_VALUE else maxLines,
                style = LitresTextStyles.bodyL
            )

            // The 40dp gradient sits on the bottom of the text and runs from transparent to
            // fadeColor, so fadeColor must match whatever is drawn behind the text for the last
            // lines to fade out cleanly.
            if (hasOverflow.value && !isExpanded.value) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(Color.Transparent, fadeColor)
                            )
                        )
                )
            }
        }

        // The link shows under the same condition as the fade, so text that fits in maxLines gets
        // neither.
        if (hasOverflow.value && !isExpanded.value) {
            Text(
                text = stringResource(R.string.read_more),
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clickable { isExpanded.value = true },
                color = getAccentBlueContent(MaterialTheme.colorScheme),
                fontWeight = FontWeight.Medium,
                style = LitresTextStyles.bodyL
            )
        }
    }
}

@Composable
fun PaperBookCoverLabel(modifier: Modifier = Modifier) {
    val colors = LitresColors

    // The top padding comes before background, so it adds transparent space above the pill; the
    // later padding is inside the 80%-opaque rounded background and spaces the icon and text from
    // its edge.
    Row(
        modifier = modifier.padding(top = 12.dp)
            .background(
                color = colors.White.copy(alpha = 0.8f),
                shape = RoundedCornerShape(24.dp)
            )
            .padding(
                start = 6.dp,
                end = 8.dp,
                top = 4.dp,
                bottom = 4.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null contentDescription makes the icon decorative; the text next to it carries the
        // meaning.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.icon_paper_book),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.paperbook_paper_label),
            modifier = Modifier.padding(start = 4.dp),
            color = colors.SatGray190,
            style = LitresTextStyles.capture.copy(fontWeight = FontWeight.Medium)
        )
    }
}

@Composable
fun PaperCoverItem(coverUrl: String) {
    // Clip comes before background so the accent fill gets the rounded corners, and the 8dp
    // padding after it insets the image inside the fixed 212×308dp frame.
    Box(
        modifier = Modifier
            .size(212.dp, 308.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(getBackgroundAccent(MaterialTheme.colorScheme))
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // ContentScale.Fit keeps the whole cover visible; when the image's aspect ratio differs
        // from the frame's, the accent background shows in the leftover space.
        GlideImage(
            modifier = Modifier.fillMaxSize(),
            model = coverUrl,
            contentScale = ContentScale.Fit,
            contentDescription = null
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFF8F2F2)
@Composable
fun CharInfoItemPreview() {
    CharacteristicInfoItem(
        CharacteristicPaperItemUI("Производитель","Lada")
    )
}

/**
 * The en locale makes the preview resolve the English variant of the label string.
 */
@Preview(showBackground = true, backgroundColor = 0xFF9D1C48, locale = "en")
@Composable
fun CoverLabelPreview() {
    PaperBookCoverLabel()
}

@Preview(showBackground = true, backgroundColor = 0xFFF6F6FF)
@Composable
fun ExpandTextPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fadeColor is the same value as the preview's backgroundColor, so the fade blends into
        // the background; the long text overflows five lines and shows the collapsed state with
        // the link.
        ExpandableText(
            text = "Все права защищены. Данная электронная книга предназначена исключительно " +
                    "для частного использования в личных (некоммерческих) целях. Электронная " +
                    "книга, ее части, фрагменты и элементы, включая текст, изображения и иное, " +
                    "не подлежат копированию и любому другому использованию без разрешения правообладателя. " +
                    "В частности, запрещено такое использование, в результате которого электронная книга, " +
                    "ее часть, фрагмент или элемент станут доступными ограниченному или неопределенному кругу лиц, " +
                    "в том числе посредством сети интернет, независимо от того, будет предоставляться доступ за плату " +
                    "или безвозмездно",
            maxLines = 5,
            fadeColor = Color(0xFFF6F6FF)
        )
    }
}
