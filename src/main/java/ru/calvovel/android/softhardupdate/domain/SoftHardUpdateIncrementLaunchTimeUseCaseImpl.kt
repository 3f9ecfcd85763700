/*
 * Each invocation asks the injected repository to increment its stored launch-time count, adding
 * no logic of its own.
 */
package ru.calvovel.android.softhardupdate.domain

class SoftHardUpdateIncrementLaunchTimeUseCaseImpl(
    private val softHardUpdateRepository: SoftHardUpdateRepository
) : SoftHardUpdateIncrementLaunchTimeUseCase {
    override suspend fun invoke() {
        softHardUpdateRepository.incrementLaunchTimeCount()
    }
}
