/*
 * Stores a version, which may be null, for an art id; the repository call takes artId first, the
 * reverse of this method's parameter order.
 */
package ru.calvovel.android.bookposition.domain.usecase

import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository

class UpdateVersionForBookPositionUseCase (
    private val repository: BookPositionRepository
) {
    suspend operator fun invoke(version: Long?, artId: Long) {
        repository.updateVersionForArt(artId, version)
    }
}
