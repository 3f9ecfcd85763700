/*
 * Closed set of follow-up choices after an info update: None or TryLaunchPlayerIfAudio.
 */
package ru.calvovel.android.bookcard.presentation.model

sealed class AfterUpdateDravaZoInfoAdditionAction {
    data object None: AfterUpdateDravaZoInfoAdditionAction()
    data object TryLaunchPlayerIfAudio: AfterUpdateDravaZoInfoAdditionAction()
}
