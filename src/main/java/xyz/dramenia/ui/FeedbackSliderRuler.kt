/*
 * Draws a row of ruler labels on a canvas and reports taps that land inside an item's horizontal
 * range. The label at the selected position gets the primary font, its immediate neighbours the
 * secondary font, and all others the tertiary font. Colours and fonts come from the theme
 * composition local. The number of labels drawn comes from the current question's segment index,
 * and nothing is emitted when that is null.
 */
package xyz.dramenia.ui

import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.sp

@Composable
internal fun FeedbackSliderRuler(
    modifier: Modifier = Modifier,
    selectedPosition: Float,
    isHighlighted: Boolean,
    items: List<RulerItem>,
    clickedItem: (RulerItem) -> Unit
) {
    val question = LocalQuestion.current
    val theme = LocalTheme.current

    val textMeasurer = rememberTextMeasurer()
    // Emphasised colours apply only while highlighted. Otherwise the selected and neighbouring
    // labels keep the default colour but still use their larger fonts.
    val selectedTextColor = if (isHighlighted) theme.selectedColor() else theme.defaultColor()
    val selectedLabelColor =
        if (isHighlighted) theme.selectedLabelColor() else theme.defaultColor()
    // Each style swaps the theme font's typeface for the default typeface.
    val selectedItemFontSpanStyle = TextStyle(
        color = selectedTextColor.converted(),
        fontSize = theme.primaryFont().size().value.sp,
        fontFamily = FontFamily(
            theme.primaryFont().withTypeface(
                Typeface.DEFAULT
            )
        )
    )

    val selectedItemLabelSpanStyle = TextStyle(
        color = selectedLabelColor.converted(),
        fontSize = theme.secondaryFont().size().value.sp,
        fontFamily = FontFamily(
            theme.secondaryFont().withTypeface(
                Typeface.DEFAULT
            )
        )
    )

    val textStyle = TextStyle(
        color = theme.defaultColor().converted(),
        fontSize = theme.tertiaryFont().size().value.sp,
        fontFamily = FontFamily(
            theme.tertiaryFont().withTypeface(
                Typeface.DEFAULT
            )
        )
    )

    var canvasSize = Size.Zero

    // When the question has no segment, the function returns early and no canvas is emitted. The
    // count must not exceed items.size, or items[index] below throws.
    val count = question.segment()?.index ?: return
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = {
                        items.forEach { item ->
                            if (it.x > item.start && it.x <= item.end) {
                                clickedItem(item)
                            }
                        }
                    }
                )
            },
        onDraw = {
            canvasSize = this.size
            (0 until count).forEach { index ->
                val isOnSelectedIndex = selectedPosition.toInt() == index
                // This is true for the index on either side of the selection: with selection 2,
                // indices 1 and 3.
                val isOnRightFromSelectedIndex =
                    selectedPosition.toInt() - 1 == index || selectedPosition.toInt() + 1 == index
                val spanStyle = when {
                    isOnSelectedIndex -> selectedItemFontSpanStyle
                    isOnRightFromSelectedIndex -> selectedItemLabelSpanStyle
                    else -> textStyle
                }
                val text = textMeasurer.measure(
                    text = items[index].text,
                    style = spanStyle
                )

                // Emphasised labels are moved by the height difference from the tertiary layout so
                // their bottoms line up with plain labels. For example, a 30 px layout against a
                // 20 px plain one gives −10, drawing it 10 px higher.
                val yOffset: Float = if (isOnSelectedIndex || isOnRightFromSelectedIndex) {
                    val textLabel = textMeasurer.measure(
                        text = items[index].text,
                        style = textStyle
                    )

                    (textLabel.size.height - text.size.height).toFloat()
                } else {
                    0f
                }
                // Each label is centred on its item's x. The width is halved with integer
                // division, so a width of 41 gives 20.
                drawText(
                    textLayoutResult = text,
                    topLeft = Offset(
                        items[index].x - text.size.width / 2,
                        yOffset
                    )
                )
            }
        }
    )
}
