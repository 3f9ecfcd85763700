/*
 * Declares the dashboard data calls as suspend functions that each take a URL and return an
 * Either. The left side is a NetworkFailure and the right side is the decoded result. Every call
 * except one yields a list, a single string or dashboard data.
 */
package ru.calvovel.android.shared.homepage.domain.repository

import retrofit2.http.Url
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.DashboardDataDomain
import ru.calvovel.android.shared.homepage.domain.models.DynamicSliderTabDomain
import ru.calvovel.android.shared.homepage.domain.models.SectionDomain
import ru.calvovel.android.shared.homepage.domain.models.SimpleGenreDomain
import ru.calvovel.android.shared.homepage.domain.models.SimpleTagDomain

interface DashboardRepository {
    /**
     * Only this call also takes a SourceInternal analytics source. GetDashBoardByUrlUseCase
     * prefixes the URL with "foundation" before calling it.
     */
    suspend fun getDashboardBlocks(url: String, sourceInternal: SourceInternal): Either<NetworkFailure, DashboardDataDomain>
    suspend fun getQueriesForSearchedTodayBlock(@Url url: String): Either<NetworkFailure, List<String>>
    suspend fun getSections(@Url url: String): Either<NetworkFailure, List<SectionDomain>>
    /**
     * Unlike the list lookups here, this returns a single String.
     */
    suspend fun getUrlForSection(@Url url: String): Either<NetworkFailure, String>
    suspend fun getSimpleGenresList(@Url url: String): Either<NetworkFailure, List<SimpleGenreDomain>>
    suspend fun getSimpleTagsList(@Url url: String): Either<NetworkFailure, List<SimpleTagDomain>>
    suspend fun getDynamicSliderTabs(@Url url: String): Either<NetworkFailure, List<DynamicSliderTabDomain>>
}
