/*
 * Draws the filter header above a book list from a BooksListFiltersState.Visible: an optional top
 * row with a sorting label at the start and a filters button at the end, then an optional
 * horizontally scrolling row of fast-filter chips. Data flows one way: the state is only read, and
 * every user action leaves through the onSortingSelected, onFiltersClick or onFastFilterClick
 * callbacks. The only local state is the expanded flag of the sorting dropdown in SortingLabel.
 * That flag is handed to SortingMenuContent so a choice in the menu can close it.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.color.buttonPrimaryAccentBackground
import ru.calvovel.android.design.compose.color.chipPrimaryCheckedBackground
import ru.calvovel.android.design.compose.color.chipPrimaryCheckedTextColor
import ru.calvovel.android.design.compose.color.chipPrimaryUncheckedBackground
import ru.calvovel.android.design.compose.color.chipPrimaryUncheckedTextColor
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

/**
 * Three sample chips: the first two share queryName "art_types" and differ only by value, and only
 * the first is selected. The third has a null count, so FastFilterChip shows its title with no
 * number.
 */
private val defaultFastFilters = listOf(
    FastFilterUiItem(
        queryName = "art_types",
        title = "Электронные книги",
        value = "text_book",
        isSelected = true,
        count = 128
    ),
    FastFilterUiItem(
        queryName = "art_types",
        title = "Аудиокниги",
        value = "audiobook",
        isSelected = false,
        count = 34
    ),
    FastFilterUiItem(
        queryName = "only_litres_subscription_arts",
        title = "По подписке",
        value = "1",
        isSelected = false,
        count = null
    )
)

/**
 * Each section appears only when its part of the state is present, so a state with null sorting,
 * null filtersButton and no fast filters draws just an empty column with 4.dp of bottom padding.
 */
@Composable
fun BooksListFilters(
    state: BooksListFiltersState.Visible,
    onSortingSelected: (ArtsOrderDomain) -> Unit,
    onFiltersClick: () -> Unit,
    onFastFilterClick: (FastFilterUiItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When both sorting and filtersButton are null, the whole row and its 8.dp top padding are
        // dropped, so the chips sit directly under the column's top edge.
        if (state.sorting != null || state.filtersButton != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                state.sorting?.let {
                    SortingLabel(items = it, onSortingSelected = onSortingSelected)
                }
                // The weighted spacer takes all free width, so the filters button stays at the end
                // of the row even when sorting is null.
                Spacer(Modifier.weight(1f))
                state.filtersButton?.let {
                    FiltersButton(
                        enabledCount = it.enabledCount,
                        onClick = onFiltersClick
                    )
                }
            }
        }
        if (state.fastFilters.isNotEmpty()) {
            FastFiltersRow(
                items = state.fastFilters,
                onFastFilterClick = onFastFilterClick
            )
        }
    }
}

@Composable
private fun SortingLabel(
    items: BooksListFiltersState.Visible.Sorting,
    onSortingSelected: (ArtsOrderDomain) -> Unit,
) {
    // The MutableState object is kept apart from the delegated var so the same instance can be
    // passed to SortingMenuContent, which can then set it back to false.
    val expandedState = remember { mutableStateOf(false) }
    var expanded by expandedState

    Box(contentAlignment = Alignment.TopStart) {
        // Tapping anywhere on the icon and label opens the menu, and the menu is anchored to this
        // Box's top-start corner.
        Row(
            modifier = Modifier
                .clickable { expanded = true }
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_double_arrow),
                contentDescription = stringResource(id = R.string.book_card_sorting_title),
                modifier = Modifier.size(width = 8.dp, height = 16.dp),
                tint = MaterialTheme.colorScheme.contentPrimary
            )
            // items.current.label is used as a string resource id, so the label shows the
            // localized name of the active sort order.
            Text(
                text = stringResource(items.current.label),
                color = MaterialTheme.colorScheme.contentPrimary,
                maxLines = 1,
                style = LitresTextStyles.bodyM
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // A choice closes the menu through expandedState; the selection itself goes to
            // onSortingSelected.
            SortingMenuContent(items, onSortingSelected, expandedState).invoke(this)
        }
    }
}

@Composable
private fun FiltersButton(
    enabledCount: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the "filters" text beside it already names
        // the button for accessibility services.
        Icon(
            painter = painterResource(R.drawable.ic_filter),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.contentPrimary
        )
        Text(
            text = stringResource(R.string.filters),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM
        )
        // The badge appears only for a positive count: enabledCount 0 shows just icon and text,
        // while 3 adds a rounded badge reading "3".
        if (enabledCount > 0) {
            Text(
                text = enabledCount.toString(),
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.buttonPrimaryAccentBackground)
                    .padding(horizontal = 6.dp),
                color = MaterialTheme.colorScheme.contentOnAccent,
                style = LitresTextStyles.capture
            )
        }
    }
}

@Composable
private fun FastFiltersRow(
    items: List<FastFilterUiItem>,
    onFastFilterClick: (FastFilterUiItem) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        contentPadding = PaddingValues(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No key is passed, so chips are tracked by their position in the list rather than by
        // identity. The callback receives the whole item so the caller sees its queryName, value
        // and current isSelected.
        items(items) { item ->
            FastFilterChip(
                modifier = Modifier,
                item = item,
                onClick = { onFastFilterClick(item) }
            )
        }
    }
}

@Composable
internal fun FastFilterChip(
    modifier: Modifier,
    item: FastFilterUiItem,
    onClick: () -> Unit
) {
    val backgroundColor = if (item.isSelected) {
        MaterialTheme.colorScheme.chipPrimaryCheckedBackground
    } else {
        MaterialTheme.colorScheme.chipPrimaryUncheckedBackground
    }
    // The label is the title, plus a space and the count when the count is not null: "Аудиокниги"
    // with count 34 gives "Аудиокниги 34", and a null count gives the bare title.
    val label = buildString {
        append(item.title)
        item.count?.let { append(" $it") }
    }
    val textColor = if (item.isSelected) {
        MaterialTheme.colorScheme.chipPrimaryCheckedTextColor
    } else {
        MaterialTheme.colorScheme.chipPrimaryUncheckedTextColor
    }
    // Modifier order matters here. Clip comes first so both the background and the click ripple
    // are rounded to 20.dp. Clickable comes before padding so the padded area is part of the touch
    // target.
    Text(
        text = label,
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 9.dp),
        color = textColor,
        maxLines = 1,
        style = LitresTextStyles.bodyM
    )
}
