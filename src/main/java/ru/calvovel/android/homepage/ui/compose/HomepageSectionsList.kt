/*
 * Renders a horizontally scrolling row of section chips from items and passes each tapped section
 * to onClick. LazyRow gets one entry per list element; each index's content type comes from the
 * 0x0x3 wrapper around 0x0x1, so every item gets null. Each chip is drawn by 0x0x4, which closes
 * over the same items list and onClick.
 */
package ru.calvovel.android.homepage.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.calvovel.android.homepage.ui.model.HomepageSection
import app.di.typed

@Composable
fun HomepageSectionsList(
    items: List<HomepageSection>,
    onClick: (item: HomepageSection) -> Unit,
) {
    // 8 dp gaps sit between chips only, while the 16 dp horizontal padding insets the first and
    // last chip from the row edges.
    LazyRow(
        modifier = Modifier.testTag(HomepageSectionsListTestTags.HOME_PAGE_SECTIONS_LIST_ROOT_TAG),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // count must match the list that 0x0x3 and 0x0x4 index into, or their lookups throw.
        items(
            count = items.size,
            contentType = HomepageSectionsListHomepageSectionsListLambdaInlinedItemsDefaultClosure0x0x3(
                HomepageSectionsListHomepageSectionsListLambdaInlinedItemsDefaultClosure0x0x1,
                items
            ),
            itemContent = HomepageSectionsListHomepageSectionsListLambdaInlinedItemsDefaultClosure0x0x4(items, onClick).typed()
        )
    }
}
