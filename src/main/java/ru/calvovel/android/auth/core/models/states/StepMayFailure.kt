/*
 * Marker interface with no members; implementing types are tagged as steps that may fail.
 */
package ru.calvovel.android.auth.core.models.states

interface StepMayFailure
