/*
 * Draws a placeholder row that matches the sections row's 8 dp spacing but emits no items and
 * cannot be scrolled.
 */
package ru.calvovel.android.homepage.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun HomepageSectionsShimmer() {
    // Padding is start-only here, unlike the list's horizontal padding.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(start = 16.dp),
        userScrollEnabled = false
    ) {}
}
