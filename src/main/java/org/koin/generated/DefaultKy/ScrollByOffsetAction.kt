/*
 * Scrolls the list by the negated distance, reversing scrollBy's usual direction.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.ScrollByOffsetAction(distance: Float) {
    scrollBy(-distance)
}
