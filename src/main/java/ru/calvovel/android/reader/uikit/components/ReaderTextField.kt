/*
 * Provides a bare text input styled from the reader palette, with an optional hint label drawn
 * under the typed text while the field is empty. The caller owns the text and receives each edit
 * through onValueChange.
 */
package ru.calvovel.android.reader.uikit.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun ReaderTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    singleLine: Boolean = false,
) {
    // Colors come from the composition local, so the field follows whatever reader palette the
    // enclosing theme provides.
    val readerColors = LocalLitresReaderColors.current
    // The field is controlled: it shows only the value passed in, so the caller must store the
    // text from onValueChange or typing will not appear.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = singleLine,
        textStyle = LitresTextStyles.bodyL.copy(color = readerColors.primary),
        cursorBrush = SolidColor(readerColors.primary),
        decorationBox = { innerTextField ->
            Box {
                // The label is shown as a hint while the field is empty
                if (value.isEmpty() && label != null) {
                    // The hint uses the secondary color while typed text uses primary, so it reads
                    // as a placeholder.
                    Text(
                        text = label,
                        style = LitresTextStyles.bodyL,
                        color = readerColors.secondary,
                    )
                }
                // The inner field is placed after the hint in the Box, so it draws on top of it.
                innerTextField()
            }
        },
    )
}
