/*
 * Renders the reader menu as a scrollable vertical list of tappable rows, each showing one item's
 * icon and title. ReaderMenuScreen collects the view model's menuItems with lifecycle awareness
 * and passes the current list to ReaderMenuContent, which draws one MenuRow per item. A tap on a
 * row hands that item back through the caller's onClick. All colors come from the
 * LocalLitresReaderColors composition local.
 */
package ru.calvovel.android.reader.readernew.additional.menu.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuItem
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuViewModel
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
internal fun ReaderMenuScreen(
    viewModel: ReaderMenuViewModel,
    onClick: (ReaderMenuItem) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and reading value here recomposes
    // the screen whenever the list changes.
    val menuItems = viewModel.menuItems.collectAsStateWithLifecycle().value
    ReaderMenuContent(menuItems, onClick)
}

/**
 * Stateless: it draws only the list it is given and needs no view model.
 */
@Composable
internal fun ReaderMenuContent(
    menuItems: ImmutableList<ReaderMenuItem>,
    onClick: (ReaderMenuItem) -> Unit
) {
    // Padding comes after verticalScroll, so it pads the scrolled content and scrolls with the
    // items, while the background fills the visible area.
    Column(
        modifier = Modifier
            .background(LocalLitresReaderColors.current.surface)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // key(item) ties each row's composition to the item itself rather than its position, so
        // removing or reordering items keeps state with the right row.
        menuItems.forEach { item ->
            key(item) {
                MenuRow(item) { onClick(item) }
            }
        }
    }
}

@Composable
private fun MenuRow(
    item: ReaderMenuItem,
    onClick: () -> Unit
) {
    val colors = LocalLitresReaderColors.current
    // The whole full-width, 56dp row is the click target, not just the icon or text.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { onClick() }
    ) {
        // The icon has no content description and is decorative; the title text carries the
        // meaning.
        Icon(
            imageVector = ImageVector.vectorResource(id = item.icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = colors.primary
        )
        Text(
            text = stringResource(id = item.titleRes),
            color = colors.primary,
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.bodyL
        )
    }
}
