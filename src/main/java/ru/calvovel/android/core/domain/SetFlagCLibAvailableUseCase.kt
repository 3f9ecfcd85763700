/*
 * Use case that takes a boolean availability flag when invoked and returns nothing.
 */
package ru.calvovel.android.core.domain

interface SetFlagCLibAvailableUseCase {
    operator fun invoke(isAvailable: Boolean)
}
