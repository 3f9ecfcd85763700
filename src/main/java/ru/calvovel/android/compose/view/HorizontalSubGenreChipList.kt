/*
 * Renders a horizontally scrolling row of genre chips and reports a tapped genre back to the
 * caller. HorizontalSubGenreChipList builds a LazyRow whose item keys, content types and item
 * content come from the closure classes in this package. Each item index is resolved against
 * itemsList and drawn by SubGenreChip, whose click hands that GenreDomain to onGenreClick. Tags
 * from HorizontalSubGenreChipListTestTags mark the column, the row and each chip.
 */
package ru.calvovel.android.compose.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import java.util.Locale

import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import app.di.typed

@Composable
fun HorizontalSubGenreChipList(
    itemsList: List<GenreDomain>,
    onGenreClick: (GenreDomain) -> Unit,
    selectedGenreId: Int
) {
    Column(
        modifier = Modifier.testTag(HorizontalSubGenreChipListTestTags.HORIZONTAL_SUB_GENRE_CHIP_LIST_ROOT_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyRow(
            modifier = Modifier.testTag(HorizontalSubGenreChipListTestTags.HORIZONTAL_SUB_GENRE_CHIP_LIST_TAG),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // Each key is the genre id and selectedGenreId joined by an underscore, so genre 5
            // with selection 3 gives "5_3". Genre ids must therefore be unique within itemsList,
            // and any change of selectedGenreId gives every chip a new key. The content-type
            // mapper returns null for every item, so all chips share one type.
            items(
                count = itemsList.size,
                key = HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x2(
                    { genre -> "${genre.id}_$selectedGenreId" },
                    itemsList
                ).typed(),
                contentType = HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x3(
                    HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x1,
                    itemsList
                ),
                itemContent =
                    HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x4(
                        itemsList,
                        onGenreClick
                    ).typed()
            )
        }

    }
}

@Composable
fun SubGenreChip(
    item: GenreDomain,
    onGenreClick: (GenreDomain) -> Unit
) {
    // The first character of the title is title-cased with the default locale only when it is
    // lowercase, so "fantasy" shows as "Fantasy". An empty title stays empty.
    Text(
        item.title
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
        modifier = Modifier
            .testTag(HorizontalSubGenreChipListTestTags.HORIZONTAL_SUB_GENRE_CHIP_LIST_ITEM_TAG)
            .background(
                color = MaterialTheme.colorScheme.getContentGray5(),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clickable {
                // Passes the chip's own GenreDomain, not its index, so the caller gets the whole
                // genre.
                onGenreClick.invoke(
                    item
                )
            },
        style = LitresTextStyles.bodyM,
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colorScheme.getContentPrimary()
    )
}
