/*
 * Declares an empty marker interface that step types can implement to share one type.
 */
package ru.calvovel.android.auth.core.models.states

interface StepMayFail
