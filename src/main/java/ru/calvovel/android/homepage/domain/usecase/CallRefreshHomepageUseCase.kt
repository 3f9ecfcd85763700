/*
 * Asks the refresh repository to refresh the homepage, passing no tab so the interface default
 * applies.
 */
package ru.calvovel.android.homepage.domain.usecase

import ru.calvovel.android.homepage.domain.repository.HomepageRefreshRepository

open class CallRefreshHomepageUseCase(
    private val homepageRefreshRepository: HomepageRefreshRepository,
) {
    open operator fun invoke() = homepageRefreshRepository.callRefreshHomepage()
}
