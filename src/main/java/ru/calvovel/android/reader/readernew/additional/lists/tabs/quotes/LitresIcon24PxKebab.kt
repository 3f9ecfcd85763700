package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The 24 dp kebab (three vertical dots) icon that opens a card's actions menu.
 */
@Composable
internal fun LitresIcon24PxKebab(
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = null,
        modifier = modifier.size(24.dp),
        tint = tint,
    )
}
