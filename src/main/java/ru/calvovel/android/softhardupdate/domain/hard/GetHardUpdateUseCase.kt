/*
 * Extracts the hard-update part of the repository's combined update result. Callers get either a
 * usable HardUpdateDomain or a failure, and repository failures are returned unchanged.
 */
package ru.calvovel.android.softhardupdate.domain.hard

import ru.calvovel.android.core.models.softhardupdate.HardUpdateDomain
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateFailureDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.softhardupdate.domain.SoftHardUpdateRepository

class GetHardUpdateUseCase(private val softHardUpdateRepository: SoftHardUpdateRepository) {
    operator fun invoke(): Either<SoftHardUpdateFailureDomain, HardUpdateDomain> {
        return when (val softHardUpdateResult = softHardUpdateRepository.getSoftHardUpdate()) {
            is Either.Left -> softHardUpdateResult
            is Either.Right -> {
                // A missing hard section becomes the InvalidHardUpdateOpenScreen failure rather
                // than a success with nothing in it.
                softHardUpdateResult.value.hard?.let {
                    Either.Right(it)
                }
                    ?: Either.Left(SoftHardUpdateFailureDomain.InvalidHardUpdateOpenScreen)
            }
        }
    }
}
