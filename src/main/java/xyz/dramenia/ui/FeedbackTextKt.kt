/*
 * Renders a Material 3 Text whose color, font size and typeface come from the supplied sources;
 * alignment stays unset when align is null.
 */
package xyz.dramenia.ui

import android.graphics.Typeface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun FeedbackText(
    text: String,
    modifier: Modifier = Modifier,
    font: FeedbackFont,
    color: IntValueSource,
    align: TextAlign? = null
) {
    // getIntValue is used as a packed ARGB color int, getFontSize as sp, and the Typeface that
    // withTypeface derives from Typeface.DEFAULT becomes the only font in the family.
    Text(
        text = text,
        modifier = modifier,
        color = Color(color.getIntValue()),
        fontSize = font.getFontSize().sp,
        fontFamily = FontFamily(
            font.withTypeface(Typeface.DEFAULT)
        ),
        textAlign = align
    )
}
