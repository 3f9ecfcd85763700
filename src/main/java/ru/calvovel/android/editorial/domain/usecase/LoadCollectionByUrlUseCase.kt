/*
 * Exposes loading an editorial collection from a URL as an invokable use case that forwards to the
 * repository's getEditorialCollection.
 */
package ru.calvovel.android.editorial.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.editorial.domain.models.EditorialData
import ru.calvovel.android.editorial.domain.repository.EditorialCollectionRepository
import ru.calvovel.android.network.foundation.utils.NetworkFailure

@AllOpen
class LoadCollectionByUrlUseCase(private val repository: EditorialCollectionRepository) {
  /**
   * The url is passed on unchanged; no validation happens here, so an empty or malformed url still
   * reaches the repository.
   */
  suspend operator fun invoke(url: String): Either<NetworkFailure, EditorialData> {
    return repository.getEditorialCollection(url)
  }
}
