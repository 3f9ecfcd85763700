/*
 * Returns the repository's tabForOpen StateFlow directly, so collectors get its current TabOpener
 * at once and then its later values.
 */
package ru.calvovel.android.homepage.domain.usecase

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.shared.homepage.domain.repository.TabOpenRepository
import ru.calvovel.android.shared.homepage.domain.repository.TabOpener

open class SubscribeOnTabUseCase(
    private val tabOpenRepository: TabOpenRepository
) {
    open operator fun invoke(): StateFlow<TabOpener> = tabOpenRepository.tabForOpen
}
