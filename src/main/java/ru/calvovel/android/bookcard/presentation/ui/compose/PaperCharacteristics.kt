/*
 * Renders book paper characteristics as side-by-side columns of label/value pairs, with an
 * optional link to view all metadata below them. PaperCharacteristics lays out each column from
 * the item's columns list and calls CharacteristicInfo for every entry. The onClick callback is
 * attached only to that link, and the link is drawn only when isViewAllMetaInfoVisible is true.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.ui.recycler.paper.characteristics.PaperCharacteristicsItem
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun PaperCharacteristics(
    characteristics: PaperCharacteristicsItem,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Every column gets weight 1f, so after the fixed 48dp gaps the columns share the
            // remaining row width equally. For example, two columns in a 360dp screen with 16dp
            // padding on each side get (328 - 48) / 2 = 140dp each.
            characteristics.columns.forEachIndexed { columnIndex, column ->
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    column.forEachIndexed { index, info ->
                        CharacteristicInfo(info)

                        // Gaps go only between entries: a column with three entries gets two 8dp
                        // gaps, and an empty column emits nothing.
                        if (index != column.lastIndex) {
                            LitresSpacer(8.dp)
                        }
                    }
                }

                // The 48dp gap separates neighbouring columns but is not added after the last one,
                // so the final column's weight is not reduced by a trailing gap.
                if (columnIndex != characteristics.columns.lastIndex) {
                    LitresSpacer(48.dp)
                }
            }
        }

        // When this flag is false, onClick is never wired to anything, so the whole block is not
        // clickable.
        if (characteristics.isViewAllMetaInfoVisible) {
            LitresSpacer(12.dp)
            Text(
                text = stringResource(R.string.bookcard_view_all_meta_info),
                modifier = Modifier.clickable(onClick = onClick),
                color = MaterialTheme.colorScheme.accentBlueContent,
                fontWeight = FontWeight.Medium,
                style = LitresTextStyles.bodyL,
            )
        }
    }
}

/**
 * Declared on ColumnScope, so it can only be called inside a Column and its two lines stack
 * vertically. Both label and value are limited to one ellipsized line, so long text is cut off
 * rather than wrapping.
 */
@Composable
fun ColumnScope.CharacteristicInfo(item: PaperCharacteristicsItem.Item) {
    Text(
        text = item.label,
        color = MaterialTheme.colorScheme.contentOnSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LitresTextStyles.bodyM,
    )
    LitresSpacer(2.dp)
    Text(
        text = item.value,
        color = MaterialTheme.colorScheme.contentPrimary,
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LitresTextStyles.bodyM,
    )
}
