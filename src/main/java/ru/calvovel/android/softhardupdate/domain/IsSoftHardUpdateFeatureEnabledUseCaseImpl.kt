/*
 * Answers the feature-enabled question by delegating directly to the repository on every call.
 */
package ru.calvovel.android.softhardupdate.domain

class IsSoftHardUpdateFeatureEnabledUseCaseImpl(
    private val repository: SoftHardUpdateRepository
) : IsSoftHardUpdateFeatureEnabledUseCase {

    override operator fun invoke(): Boolean {
        return repository.isSoftHardUpdateFeatureEnabled()
    }
}
