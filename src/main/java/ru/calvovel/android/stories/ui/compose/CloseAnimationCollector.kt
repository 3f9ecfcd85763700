/*
 * Whatever Boolean arrives, tells the callbacks that the close animation is no longer in progress.
 */
package ru.calvovel.android.stories.ui.compose

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.design.compose.components.DraggableContainerCallbacks

class CloseAnimationCollector(private val callbacks: DraggableContainerCallbacks) :
     FlowCollector<Boolean> {

     override suspend fun emit(value: Boolean) {
          callbacks.onCloseAnimationInProgress(false)
     }
}
