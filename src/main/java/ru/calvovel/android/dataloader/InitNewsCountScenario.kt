/*
 * Sets up the news count only when the notification label is enabled, then loads news only if
 * account info is present.
 */
package ru.calvovel.android.dataloader

import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.news.domain.InitNewsCountUseCase
import ru.calvovel.android.news.domain.LoadNewsUseCase
import ru.calvovel.android.news.domain.NewsNotificationLabelEnabledUseCase

class InitNewsCountScenario(
    private val loadNewsUseCase: LoadNewsUseCase,
    private val newsNotificationLabelEnabledUseCase: NewsNotificationLabelEnabledUseCase,
    private val initNewsCountUseCase: InitNewsCountUseCase,
    private val userUseCase: GetAccountInfoUseCase
) {
    suspend operator fun invoke() {
        if (!newsNotificationLabelEnabledUseCase()) return

        initNewsCountUseCase()

        // A null value here skips the news load, but the count setup above has already run.
        if (userUseCase.getValue() != null) {
            loadNewsUseCase()
        }
    }
}
