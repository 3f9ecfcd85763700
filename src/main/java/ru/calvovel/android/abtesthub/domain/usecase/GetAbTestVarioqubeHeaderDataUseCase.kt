/*
 * Reads the repository's cached header data; a null result passes through to the caller unchanged.
 */
package ru.calvovel.android.abtesthub.domain.usecase

import ru.calvovel.android.abtesthub.domain.AbTestsRepository

class GetAbTestVarioqubeHeaderDataUseCase constructor(
    private val abTestsRepository: AbTestsRepository,
) {
    operator fun invoke(): String? {
        return abTestsRepository.getVarioqubeCachedAbTestHeaderData()
    }

}
