/*
 * Extracts the soft-update part of the repository's combined update result. Repository failures
 * pass through unchanged, and a success is rewrapped around its soft section.
 */
package ru.calvovel.android.softhardupdate.domain.soft

import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateFailureDomain
import ru.calvovel.android.core.models.softhardupdate.SoftUpdateDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.softhardupdate.domain.SoftHardUpdateRepository

class GetSoftUpdateUseCase(private val softHardUpdateRepository: SoftHardUpdateRepository) {
    operator fun invoke(): Either<SoftHardUpdateFailureDomain, SoftUpdateDomain> {
        return when (val softHardUpdateResult = softHardUpdateRepository.getSoftHardUpdate()) {
            is Either.Left -> softHardUpdateResult
            is Either.Right -> {
                val softHardUpdate = softHardUpdateResult.value
                // Unlike GetHardUpdateUseCase, no absence check is made here; soft is wrapped as
                // it is.
                Either.Right(softHardUpdate.soft)
            }
        }
    }
}
