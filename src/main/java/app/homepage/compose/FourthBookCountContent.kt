/*
 * Supplies a box-scoped composable that shows a book count as large DarkOrchid text.
 */
package app.homepage.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Returns a lambda for use as a BoxScope slot; the explicit fontSize and fontWeight override
 * title2's, so 33.sp wins, and count 7 shows "7".
 */
internal fun FourthBookCountContent(count: Int): @Composable BoxScope.() -> Unit = {
    Text(
        text = count.toString(),
        color = LitresColors.DarkOrchid,
        fontSize = 33.sp,
        fontWeight = FontWeight.Normal,
        style = LitresTextStyles.title2
    )
}
