/*
 * A sealed marker interface, so its implementors must live in the same module and package.
 */
package ru.calvovel.android.ralvano

sealed interface StepMayFailure
