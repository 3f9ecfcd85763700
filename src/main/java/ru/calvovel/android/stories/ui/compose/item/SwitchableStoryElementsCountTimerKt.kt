/*
 * Creates a new slide time position starting at zero milliseconds.
 */
package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.MutableStateFlow

fun StoryTimePosition(): MutableStateFlow<Long> {
    return MutableStateFlow(0L)
}
