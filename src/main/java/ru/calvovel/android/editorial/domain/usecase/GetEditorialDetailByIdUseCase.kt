/*
 * Wraps the repository's lookup by id in an invokable use case, so callers write useCase(id) and
 * get the repository's Either back.
 */
package ru.calvovel.android.editorial.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.editorial.domain.models.EditorialDetail
import ru.calvovel.android.editorial.domain.repository.EditorialCollectionRepository
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetEditorialDetailByIdUseCase(private val editorialCollectionRepository: EditorialCollectionRepository) {
  /**
   * No mapping or checks happen here, so success and failure both pass through exactly as the
   * repository returns them.
   */
  suspend operator fun invoke(id: Long): Either<NetworkFailure, EditorialDetail> {
    return editorialCollectionRepository.getEditorialDetailById(id)
  }
}
