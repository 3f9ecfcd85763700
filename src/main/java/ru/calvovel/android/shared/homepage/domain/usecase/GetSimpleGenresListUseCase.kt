/*
 * Fetches the simple genres for a section URL by delegating straight to the dashboard repository.
 * Its success list or network failure is returned unchanged.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.SimpleGenreDomain
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository

/**
 * The use case is responsible for getting genres of the section
 */
class GetSimpleGenresListUseCase(private val dashboardRepository: DashboardRepository) {
    suspend operator fun invoke(url: String): Either<NetworkFailure, List<SimpleGenreDomain>> {
        return dashboardRepository.getSimpleGenresList(url = url)
    }
}
