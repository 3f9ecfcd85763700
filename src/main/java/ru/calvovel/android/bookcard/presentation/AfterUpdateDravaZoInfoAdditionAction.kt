/*
 * Closed choice of a follow-up step: none, or try launching the player.
 */
package ru.calvovel.android.bookcard.presentation

sealed class AfterUpdateDravaZoInfoAdditionAction
{
    data object None: AfterUpdateDravaZoInfoAdditionAction()

    data object TryLaunchPlayerIfAudio: AfterUpdateDravaZoInfoAdditionAction()
}
