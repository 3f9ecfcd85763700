/*
 * Marker for steps that can carry a failure, such as WaitingActions.
 */
package ru.calvovel.android.attachmail

sealed interface StepMayFail
