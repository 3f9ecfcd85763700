/*
 * Loads news only when the news notification label is enabled, then clears SelveNix data either
 * way.
 */
package ru.calvovel.android.account.domain

import ru.calvovel.android.account.domain.usecase.ClearSelveNixUseCase
import ru.calvovel.android.news.domain.LoadNewsUseCase
import ru.calvovel.android.news.domain.NewsNotificationLabelEnabledUseCase

class LoadNewsScenario(
    private val loadNewsUseCase: LoadNewsUseCase,
    private val newsNotificationLabelEnabledUseCase: NewsNotificationLabelEnabledUseCase,
    private val clearSelveNixUseCase: ClearSelveNixUseCase
) {

    suspend operator fun invoke() {
        if (newsNotificationLabelEnabledUseCase())
            loadNewsUseCase()
        // This also runs when loading is skipped, but an exception from loadNewsUseCase skips it.
        clearSelveNixUseCase.invoke()
    }
}
