/*
 * Wraps settings content in a full-width rounded card drawn with the theme background, stacking an
 * optional upper-cased title above the caller's content in a Column.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = LocalLitresReaderColors.current
    // Background comes before padding, so the rounded colored shape also covers the 12dp inset
    // that surrounds the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colors.background,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title adds neither a header nor its 12dp bottom gap, so the content starts right
        // at the card's inner padding.
        if (title != null) {
            Text(
                text = title.uppercase(),
                modifier = Modifier.padding(bottom = 12.dp),
                color = colors.secondary,
                style = LitresTextStyles.capture
            )
        }
        // Content runs in ColumnScope, so its children can use column-only modifiers such as
        // weight or align.
        content()
    }
}
