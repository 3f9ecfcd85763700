/*
 * Contract for a suspending action that increments the stored launch-time count.
 */
package ru.calvovel.android.softhardupdate.domain

interface SoftHardUpdateIncrementLaunchTimeUseCase {

    suspend operator fun invoke()
}
