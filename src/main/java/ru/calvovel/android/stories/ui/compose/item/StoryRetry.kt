package ru.calvovel.android.stories.ui.compose.item

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The retry icon shown on the button of a story image that failed to load.
 */
@Composable
internal fun StoryRetry(modifier: Modifier = Modifier) {
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = null,
        modifier = modifier,
    )
}
