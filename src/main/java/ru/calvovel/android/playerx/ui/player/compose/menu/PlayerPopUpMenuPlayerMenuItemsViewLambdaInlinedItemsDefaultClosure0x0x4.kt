/*
 * Draws one clickable menu row for a lazy list, taking the icon, title and optional badge from the
 * entry of the captured items at the requested index. A click first calls onDismissRequest and
 * then the item's own action. The title gets the book count in parentheses only when that count is
 * positive. The badge is drawn only when the item's label is non-null.
 */
package ru.calvovel.android.playerx.ui.player.compose.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

class PlayerPopUpMenuPlayerMenuItemsViewLambdaInlinedItemsDefaultClosure0x0x4(
    private val items: List<PlayerMenuItem>,
    private val onDismissRequest: () -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        itemIndex: Int
    ) {
        // The lazy list must ask only for indices below items.size, or this lookup throws.
        val item = items[itemIndex]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 16.dp
                )
                .clickable {
                    // Dismissal is requested before the item's action runs, so the action starts
                    // with the menu already asked to close.
                    onDismissRequest()
                    item.onItemClicked()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null contentDescription keeps the icon out of accessibility announcements, so the
            // title text alone describes the row.
            Icon(
                modifier = Modifier
                    .size(32.dp),
                imageVector = ImageVector.vectorResource(item.icon),
                tint = MaterialTheme.colorScheme.contentPrimary,
                contentDescription = null,
            )
            // An 8 dp gap separates the icon from the title, and the same gap separates the title
            // from the badge.
            LitresSpacer(8.dp)
            // For example, a title resolving to "Saved" with a count of 5 shows "Saved (5)", while
            // a count of 0 or less shows just "Saved".
            val itemTitle = if (item.totalBooksInBookListCount > 0) {
                "${stringResource(id = item.title)} (${item.totalBooksInBookListCount})"
            } else {
                stringResource(id = item.title)
            }
            Text(
                text = itemTitle,
                color = MaterialTheme.colorScheme.contentPrimary,
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.bodyL,
            )

            // When label is present it holds a string resource id, which is converted to Int
            // before the lookup below.
            item.label?.let { id ->
                LitresSpacer(8.dp)

                // The badge has a fixed size of 54 by 26 dp and keeps that size whatever the
                // length of the label text.
                Box(
                    Modifier
                        .size(width = 54.dp, height = 26.dp)
                        .background(
                            color = MaterialTheme.colorScheme.accentBlueContent,
                            shape = RoundedCornerShape(8.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // If label holds an id that matches no string resource, stringResource throws
                    // during composition.
                    Text(
                        text = stringResource(id.toInt()),
                        style = LitresTextStyles.capture,
                        color = MaterialTheme.colorScheme.contentGray5
                    )
                }
            }
        }
    }
}
