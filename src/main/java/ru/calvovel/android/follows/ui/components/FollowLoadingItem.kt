/*
 * Draws a full-width, rounded card in the accent background color with a progress spinner centered
 * in it, for use as a loading placeholder in a follows list.
 */
package ru.calvovel.android.follows.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.design.compose.components.CircularProgressIndicator

@Composable
fun FollowLoadingItem(modifier: Modifier = Modifier) {
    // The same 12 is used for both the corner radius and the inner padding, so changing it changes
    // both.
    val cornerRadius = 12f
    // Clipping comes before the background, so the fill keeps the rounded corners. Padding comes
    // last, so it insets only the spinner.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius.dp))
            .background(color = MaterialTheme.colorScheme.getBackgroundAccentNew())
            .padding(all = cornerRadius.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Renders the default state with no theme wrapper and no extra modifier.
 */
@Preview
@Composable
fun FollowLoadingItemPreview() {
    FollowLoadingItem()
}
