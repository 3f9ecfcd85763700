/*
 * Produces the content of a single code cell. A cell that holds a character shows it centred in
 * title1 style, and an empty cell shows a cursor box only when it is the cursor's cell and editing
 * is allowed.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextAlign
import ru.calvovel.android.design.compose.color.getContentGray4
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

fun DecorationBoxCell(
    num: Char?,
    isError: Boolean,
    customCursorShowItem: State<TextRange>,
    index: Int,
    cursorEnable: Boolean
): @Composable BoxScope.() -> Unit {
    return {
        if (num != null) {
            Text(
                text = num.toString(),
                style = LitresTextStyles.title1,
                color = if (isError) {
                    MaterialTheme.colorScheme.getContentPrimary()
                } else {
                    MaterialTheme.colorScheme.getContentGray4()
                },
                textAlign = TextAlign.Center,
            )
        } else {
            // Only the start of the range is compared, so TextRange(2, 3) puts the cursor in cell
            // 2. Every other empty cell stays blank, as do all empty cells while cursorEnable is
            // false.
            if (customCursorShowItem.value.start == index && cursorEnable) {
                CursorBox()
            }
        }
    }
}
