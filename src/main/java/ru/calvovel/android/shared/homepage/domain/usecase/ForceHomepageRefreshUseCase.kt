/*
 * Forces a home page refresh through the repository. No tab is passed, so the default from
 * defaultTabForApp() applies.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.shared.homepage.domain.repository.HomepageRefreshRepository

class ForceHomepageRefreshUseCase(
    private val homepageRefreshRepository: HomepageRefreshRepository
) {
    operator fun invoke() {
        homepageRefreshRepository.forceRefreshHomepage()
    }
}
