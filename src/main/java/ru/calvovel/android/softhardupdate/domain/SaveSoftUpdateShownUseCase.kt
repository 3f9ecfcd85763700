/*
 * Records that a soft alert was shown, then resets the launch count so launch-based reminders
 * start over.
 */
package ru.calvovel.android.softhardupdate.domain

class SaveSoftUpdateShownUseCase(
    private val repository: SoftHardUpdateRepository
) {

    suspend operator fun invoke(alertVersion: Int) {
        repository.saveLastShowSoftUpdate(alertVersion = alertVersion)
        repository.resetLaunchTimeCount()
    }
}
