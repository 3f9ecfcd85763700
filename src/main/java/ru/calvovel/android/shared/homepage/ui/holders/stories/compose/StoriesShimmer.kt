/*
 * Shows a fixed row of four identical placeholder items while stories load.
 */
package ru.calvovel.android.shared.homepage.ui.holders.stories.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun StoriesShimmer() {
    // With scrolling off, the row shows only the items that fit between the 16 dp side paddings,
    // placed 12 dp apart.
    LazyRow(
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = false
    ) {
        // Placeholder items shown while the stories are loading
        repeat(4) {
            // All four items get the same lambda_1 instance and have no key, so they render
            // identically.
            item(content = ComposableSingletonsStoriesShimmerKt.lambda_1)
        }
    }
}
