/*
 * Holds the list of stories that a loaded stories block shows.
 */
package ru.calvovel.android.shared.homepage.ui.holders.stories

import ru.calvovel.android.core.models.Story

data class StoriesUiState(
    val list: List<Story>
)
