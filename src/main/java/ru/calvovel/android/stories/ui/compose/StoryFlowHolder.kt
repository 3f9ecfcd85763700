/*
 * Holds two shared flows, and the second replays its last three index-event pairs to new
 * collectors.
 */
package ru.calvovel.android.stories.ui.compose

import kotlinx.coroutines.flow.MutableSharedFlow

class StoryFlowHolder {
    val upstairsFlow = MutableSharedFlow<StoryItemEvent>()
    val downstairsFlow = MutableSharedFlow<Pair<Int, StoriesRootEvent>>(3)
}
