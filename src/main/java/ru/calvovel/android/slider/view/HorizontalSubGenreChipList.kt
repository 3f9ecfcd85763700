/*
 * Renders a horizontally scrolling row of tappable genre chips, one per GenreDomain in itemsList.
 * HorizontalSubGenreChipList lays out the LazyRow, and hands each item, with the one shared click
 * callback, to SubGenreChip. SubGenreChip draws the title as a rounded gray label and passes the
 * tapped item back through that callback. The column, the row and every chip carry tags from
 * HorizontalSubGenreChipListTestTags.
 */
package ru.calvovel.android.slider.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import java.util.Locale

@Composable
internal fun HorizontalSubGenreChipList(
    itemsList: List<GenreDomain>,
    onGenreClick: (GenreDomain) -> Unit,
    genreIndex: Int,
) {
    Column(
        modifier = Modifier.testTag(HorizontalSubGenreChipListTestTags.HORIZONTAL_SUB_GENRE_CHIP_LIST_ROOT_TAG)
    ) {
        LazyRow(
            modifier = Modifier
                .testTag(HorizontalSubGenreChipListTestTags.HORIZONTAL_SUB_GENRE_CHIP_LIST_TAG),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            items(
                itemsList,
                key = { "${it.title}_$genreIndex" }
            ) {
                SubGenreChip(
                    it,
                    onGenreClick,
                )
            }
        }
    }
}

@Composable
internal fun SubGenreChip(
    item: GenreDomain,
    onGenreClick: (GenreDomain) -> Unit,
) {
    Text(
        modifier = Modifier
            .testTag(HorizontalSubGenreChipListTestTags.HORIZONTAL_SUB_GENRE_CHIP_LIST_ITEM_TAG)
            .background(MaterialTheme.colorScheme.contentGray5, RoundedCornerShape(12.dp))
            .padding(
                horizontal = 12.dp,
                vertical = 8.dp
            )
            .clickable {
                onGenreClick(item)
            },
        text = item.title.replaceFirstChar {
            // Only the displayed text is capitalised, so "fantasy" shows as "Fantasy". The item
            // sent to onGenreClick keeps its original title.
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        },
        style = LitresTextStyles.bodyM,
        color = MaterialTheme.colorScheme.contentPrimary,
        fontWeight = FontWeight.Medium
    )
}
