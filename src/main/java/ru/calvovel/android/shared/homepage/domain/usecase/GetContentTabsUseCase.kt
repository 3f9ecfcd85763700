/*
 * Delegates loading one tab's content to HomePageRepository.getContentBlock. It returns the
 * Content unchanged, without the Either wrapper that the tab list uses.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.repository.HomePageRepository

@AllOpen
class GetContentTabsUseCase(
    private val repository: HomePageRepository
) {
    suspend operator fun invoke(tab: HomeTab) = repository.getContentBlock(tab)
}
