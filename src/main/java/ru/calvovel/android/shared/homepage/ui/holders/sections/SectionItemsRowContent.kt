/*
 * Renders section items as rounded, tappable text chips inside a flow row. An instance is passed
 * wherever a composable FlowRowScope lambda is expected. Each tap reports the chip's index in the
 * list and the item to the supplied callback.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.design.modifier.roundedBackground

internal class SectionItemsRowContent(
    private val items: List<SectionListItem>,
    private val onItemClick: (Int, SectionListItem) -> Unit,
) : @Composable (FlowRowScope) -> Unit {

    @Composable
    override fun invoke(scope: FlowRowScope) {
        items.forEachIndexed { index, item ->
            val onClick = remember(onItemClick, index, item) {
                SectionItemClickAction(onItemClick, index, item)
            }
            // Clip comes before clickable, so the press indication stays inside the 12 dp rounded
            // shape. Padding is applied after clickable, so the padded area also responds to taps.
            Text(
                modifier = roundedBackground(
                    12f,
                    Modifier.clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = { onClick.invoke() }),
                    MaterialTheme.colorScheme.backgroundAccentNew
                )
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                text = item.title,
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyM
            )
        }
    }
}
