/*
 * Events a story item sends up to the stories root: navigation (close, or follow an external or
 * internal deeplink Uri), going back to the previous item, and finishing its elements.
 */
package ru.calvovel.android.stories.ui.compose

import android.net.Uri

sealed class StoryItemEvent {

    sealed class NavAction : StoryItemEvent() {

        data object Close : NavAction()

        sealed class Deeplink : NavAction() {

            data class External(
                val deeplink: Uri,
            ) : Deeplink()

            data class Internal(
                val deeplink: Uri,
            ) : Deeplink()
        }
    }

    data object ShowPreviousStoryItem : StoryItemEvent()

    data object StoryElementsFinished : StoryItemEvent()
}
