/*
 * Draws a tappable recommendation-survey banner in Compose. RecommendationsBanner resolves the
 * localized sentence and its highlighted word, then builds a styled AnnotatedString with an inline
 * heart icon and the matching inline-content map. It hands both, with the click callback, to the
 * private layout, which places the text beside an arrow on a gradient card.
 */
package ru.calvovel.android.booklist.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import ru.calvovel.android.design.R as DesignR
import ru.calvovel.android.design.compose.color.colorExclusive
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun RecommendationsBanner(
    onClick: () -> Unit,
) {
    // The word is resolved on its own so it can be substituted into the sentence and then found
    // again inside the result.
    val loveWord = stringResource(R.string.recommendations_survey_love_word)
    val text = stringResource(R.string.recommendations_survey_what_do_you_love, loveWord)
    val colorExclusive = MaterialTheme.colorScheme.colorExclusive
    val contentPrimary = MaterialTheme.colorScheme.contentPrimary
    // The formatted text is expected to contain loveWord; the index splits the sentence into the
    // part before the word and the part after it.
    val loveWordIndex = remember { text.indexOf(loveWord) }
    // The love word is highlighted and preceded by an inline heart icon
    val annotatedString = remember {
        buildAnnotatedString {
            withStyle(SpanStyle(color = contentPrimary)) {
                // Example: for text "What do you love?" and loveWord "love", the index is 12, so
                // this appends "What do you ", and the tail appended last starts at index 16,
                // giving "?".
                append(text.take(loveWordIndex))
            }
            // This id must match the key in the inline-content map below so that Text can put the
            // heart icon in its place.
            appendInlineContent("heart")
            append(" ")
            withStyle(SpanStyle(color = colorExclusive)) {
                append(loveWord)
            }
            withStyle(SpanStyle(color = contentPrimary)) {
                append(text.substring(loveWordIndex + loveWord.length))
            }
        }
    }
    val inlinedContent = remember {
        // The placeholder is sized in sp, so it scales with the text size, while the icon box
        // inside it stays fixed at 24 dp.
        persistentMapOf(
            "heart" to InlineTextContent(
                Placeholder(
                    width = 24.sp,
                    height = 24.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                )
            ) {
                Box(
                    modifier = Modifier.size(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(DesignR.drawable.heart_fill_large),
                        contentDescription = null
                    )
                }
            }
        )
    }
    RecommendationsBannerBlockLayout(onClick, annotatedString, inlinedContent)
}

@Composable
private fun RecommendationsBannerBlockLayout(
    onClick: () -> Unit,
    annotatedString: AnnotatedString,
    inlinedContent: PersistentMap<String, InlineTextContent>,
) {
    // Remembered so the list of gradient stops is not rebuilt on each recomposition.
    val colors = remember { listOf(Color(0x266F6AE8), Color(0x0CFF8F39)) }
    // Modifier order matters here. The outer padding sits outside the clip and click area, so the
    // margin is not tappable, and the clip comes before clickable, so the ripple follows the
    // rounded corners. The last padding insets the content inside the gradient, which runs between
    // fixed pixel offsets; past the end offset, the default clamp mode extends the last colour.
    val modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 24.dp)
        .clip(RoundedCornerShape(12.dp))
        .clickable(onClick = onClick)
        .fillMaxWidth()
        .background(
            Brush.linearGradient(
                colors = colors,
                start = Offset(0.0f, 0.0f),
                end = Offset(1000.0f, 600.0f)
            )
        )
        .padding(16.dp)
    Box(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the text column all the width left after the spacer and arrow, so
            // long text wraps instead of pushing the arrow off the card.
            Column(modifier = Modifier.weight(1.0f)) {
                // Span styles in the annotated string override this colour for their ranges.
                Text(
                    text = annotatedString,
                    color = MaterialTheme.colorScheme.contentPrimary,
                    fontWeight = FontWeight.Bold,
                    inlineContent = inlinedContent,
                    style = LitresTextStyles.bodyL
                )
                Text(
                    text = stringResource(R.string.recommendations_survey_description),
                    color = MaterialTheme.colorScheme.contentPrimary,
                    fontWeight = FontWeight.Normal,
                    style = LitresTextStyles.capture
                )
            }
            LitresSpacer(12.dp)
            // The arrow is decorative, so it has no content description, and taps are handled by
            // the enclosing Box.
            Icon(
                imageVector = ImageVector.vectorResource(DesignR.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = MaterialTheme.colorScheme.contentPrimary
            )
        }
    }
}
