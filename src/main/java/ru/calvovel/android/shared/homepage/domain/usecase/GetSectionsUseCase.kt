/*
 * Loads a page's sections from the dashboard repository and returns them in the same order.
 * List-type sections get their content URL replaced by one resolved through a second repository
 * call. Sections are resolved one after another, so a page with three list sections makes four
 * repository calls.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import retrofit2.http.Url
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.SectionDomain
import ru.calvovel.android.shared.homepage.domain.models.SectionDomainType
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository

/**
 * The use case is responsible for getting sections of the page.
 * List sections get their content url resolved through the repository.
 */
class GetSectionsUseCase(
    private val dashboardRepository: DashboardRepository
) {
    suspend operator fun invoke(@Url url: String): Either<NetworkFailure, List<SectionDomain>> {
        // A failure from the first fetch is returned as it is, and no per-section calls are made.
        return when (val sections = dashboardRepository.getSections(url = url)) {
            is Either.Right -> {
                val combinedSections = mutableListOf<SectionDomain>()
                sections.value.forEach { section ->
                    when (section.type) {
                        SectionDomainType.ART_LIST,
                        SectionDomainType.EDITORIAL_COLLECTIONS_LIST,
                        SectionDomainType.COLLECTIONS -> {
                            // If resolving fails, rightOrNull yields null and the section is still
                            // kept with an empty contentUrl, so one failure does not fail the
                            // whole result.
                            val url = dashboardRepository.getUrlForSection(url = section.contentUrl)
                            combinedSections.add(
                                section.copy(contentUrl = url.rightOrNull() ?: ""))
                        }
                        SectionDomainType.BLOCK_PAGE,
                        SectionDomainType.UNSUPPORTED -> {
                            // Block pages and unsupported sections pass through with their
                            // original contentUrl.
                            combinedSections.add(
                                section.copy(contentUrl = section.contentUrl))
                        }
                    }
                }
                Either.Right(combinedSections)
            }
            is Either.Left -> sections
        }
    }
}
