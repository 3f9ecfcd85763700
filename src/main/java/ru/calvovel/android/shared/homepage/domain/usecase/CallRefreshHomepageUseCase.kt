/*
 * Requests a home page refresh through the repository. It always uses the default tab, because no
 * argument is passed.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.shared.homepage.domain.repository.HomepageRefreshRepository

class CallRefreshHomepageUseCase (private val homepageRefreshRepository: HomepageRefreshRepository) {
    operator fun invoke() {
        homepageRefreshRepository.callRefreshHomepage()
    }
}
