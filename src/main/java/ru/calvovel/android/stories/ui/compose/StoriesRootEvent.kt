/*
 * Lists the closed set of stories root events. Animation and drag changes carry a Boolean, while
 * the other three events are parameterless singletons.
 */
package ru.calvovel.android.stories.ui.compose

sealed class StoriesRootEvent {

    data class OnAnimationStateChanged(val isInProgress: Boolean) : StoriesRootEvent()
    data class OnViewDragStateChanged(val isViewDragged: Boolean) : StoriesRootEvent()
    data object OnFullyVisible: StoriesRootEvent()
    data object OnPartlyHidden: StoriesRootEvent()
    data object ReinitProgress: StoriesRootEvent()
}
