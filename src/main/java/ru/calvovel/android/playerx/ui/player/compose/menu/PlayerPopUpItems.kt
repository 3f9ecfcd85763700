package ru.calvovel.android.playerx.ui.player.compose.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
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
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * The rows of the player's pop-up menu (the DropdownMenu content of [PlayerMenuPopUp]): one item
 * per menu entry with its optional label badge; a click runs the item and closes the menu.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun renderPopUpItems(
    items: ImmutableList<PlayerMenuItem>,
    onDismissRequest: () -> Unit,
    scope: ColumnScope,
) {
    items.forEach { item ->
        DropdownMenuItem(
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(id = item.title),
                        color = MaterialTheme.colorScheme.getContentPrimary(),
                        style = LitresTextStyles.bodyL,
                        fontWeight = FontWeight.Bold
                    )
                    item.label?.let {
                        LitresSpacer(8.dp)
                        Box(
                            modifier = Modifier
                                .size(width = 54.dp, height = 26.dp)
                                .background(
                                    color = MaterialTheme.colorScheme.getAccentBlueContent(),
                                    shape = RoundedCornerShape(8.dp),
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(it),
                                color = MaterialTheme.colorScheme.getContentGray5(),
                                style = LitresTextStyles.capture,
                            )
                        }
                    }
                }
            },
            onClick = {
                item.onItemClicked()
                onDismissRequest()
            },
            leadingIcon = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = item.icon),
                    contentDescription = stringResource(item.title),
                    tint = MaterialTheme.colorScheme.getContentPrimary()
                )
            },
            contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
        )
    }
}
