/*
 * Loads the homepage tab list by calling GetHomePageTabsUseCase and returning its Either of
 * NetworkFailure or tabs unchanged. No further changes are applied to the list here.
 */
package ru.calvovel.android.homepage.domain.scenario

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.usecase.GetHomePageTabsUseCase

@StabilityInferred(parameters = 0)
@AllOpen
class GetHomepageTabsWithLocalChangesScenario(
    private val getHomePageTabsUseCase: GetHomePageTabsUseCase,
) {

    /**
     * Suspends for as long as the use case does and returns its result as is, whether failure or
     * success.
     */
    suspend operator fun invoke(): Either<NetworkFailure, List<HomeTab>> {
        return getHomePageTabsUseCase()
    }
}
