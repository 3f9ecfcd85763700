/*
 * Exposes homepage refresh requests as a Flow. The repository values are debounced by one second
 * and nulls are dropped. Each remaining emission is acknowledged through refreshAccepted before
 * collectors receive it.
 */
package ru.calvovel.android.homepage.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.shared.homepage.domain.repository.HomepageRefreshRepository

@AllOpen
class SubscribeOnRefreshHomepageUseCase(
    private val homepageRefreshRepository: HomepageRefreshRepository
) {
    operator fun invoke(): Flow<Unit> {
        return homepageRefreshRepository.refresh
            .debounce(1000)
            .filterNotNull()
            .onEach { homepageRefreshRepository.refreshAccepted() }
    }
}
