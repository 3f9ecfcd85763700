/*
 * Groups three callbacks, each receiving a Boolean for drag state or open/close animation
 * progress.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.runtime.Immutable

/**
 * Promises Compose these fields never change, so equal instances let recomposition be skipped.
 */
@Immutable
data class DraggableContainerCallbacks(
    val onDragStateChanged: (isDragging: Boolean) -> Unit,
    val onOpenAnimationInProgress: (inProgress: Boolean) -> Unit,
    val onCloseAnimationInProgress: (inProgress: Boolean) -> Unit
)
