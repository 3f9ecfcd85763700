/*
 * Draws one tab of the arts switcher as a Material 3 filter chip whose look follows the caller's
 * selected flag. The chip keeps no state of its own: a click only reports its tabId, and the
 * caller must pass a new selected value for the chip to change.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.primaryButtonBackgroundColor

@Composable
fun ArtsSwitcherChip(
    tabId: Long,
    text: String,
    selected: Boolean,
    onTabClick: (Long) -> Unit,
) {
    // Only the container and label colors are replaced on a copy of the default chip colors, so
    // the other default colors stay. A null border removes the outline in both states.
    FilterChip(
        modifier = Modifier.height(height = 36.dp),
        colors = FilterChipDefaults.filterChipColors(
        ).copy(
            containerColor = MaterialTheme.colorScheme.getContentGray5(),
            selectedContainerColor = MaterialTheme.colorScheme.primaryButtonBackgroundColor,
            labelColor = MaterialTheme.colorScheme.getContentPrimary(),
            selectedLabelColor = MaterialTheme.colorScheme.getContentOnAccent()
        ),
        shape = RoundedCornerShape(size = 20.dp),
        border = null,
        onClick = { onTabClick(tabId) },
        label = {
            Text(
                modifier = Modifier,
                text = text,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        },
        selected = selected
    )
}
