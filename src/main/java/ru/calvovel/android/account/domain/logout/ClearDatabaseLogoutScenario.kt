package ru.calvovel.android.account.domain.logout

import kotlinx.coroutines.withContext
import ru.calvovel.android.account.di.AccountToClearDataDependencyProvider
import ru.calvovel.android.account.domain.usecase.ClearSelveNixUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearOperatorSubscriptionsCacheUseCase
import ru.calvovel.android.cleardata.domain.usecase.DropMyBooksOnLogout
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.playerspeed.usecase.ClearPlayerSpeedUseCase
import ru.calvovel.android.readreport.usecase.ClearReadReportUseCase
import ru.calvovel.android.stories.domain.ClearStoriesUseCase
import ru.calvovel.android.webtoon.domain.usecase.ClearDownloadedWebtoonUseCase

/**
 * Gathers every store that must be wiped when the user logs out.
 */
class ClearDatabaseLogoutScenario(
    private val clearNewsUseCase: ClearNewsUseCase,
    private val dropMyBooksOnLogout: DropMyBooksOnLogout,
    private val clearOperatorSubscriptionsCacheUseCase: ClearOperatorSubscriptionsCacheUseCase,
    private val clearMyBooksSectionBookCountTask: ClearMyBooksSectionBookCountTask,
    private val clearStoriesUseCase: ClearStoriesUseCase,
    private val clearSelveNixUseCase: ClearSelveNixUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val clearReadReportUseCase: ClearReadReportUseCase,
    private val clearDownloadedWebtoonUseCase: ClearDownloadedWebtoonUseCase,
    private val clearBookIdToOperatorSubscriptionUseCase: ClearBookIdToOperatorSubscriptionUseCase,
    private val clearPlayerSpeedUseCase: ClearPlayerSpeedUseCase,
    private val accountToClearDataDependencyProvider: AccountToClearDataDependencyProvider
) {

    suspend operator fun invoke() {
        // All steps run one after another on the IO dispatcher; an exception from any step skips
        // every step after it.
        withContext(coroutineDispatcherProvider.io()) {
            clearNewsUseCase()
            // Subscription cache is cleared before the books are dropped; the link from book ids
            // to subscriptions is cleared only near the end.
            clearOperatorSubscriptionsCacheUseCase()
            dropMyBooksOnLogout()
            clearMyBooksSectionBookCountTask()
            clearStoriesUseCase()
            clearSelveNixUseCase()
            clearReadReportUseCase()
            clearDownloadedWebtoonUseCase()
            clearPlayerSpeedUseCase()
            clearBookIdToOperatorSubscriptionUseCase()
            // The dependency provider's own cleanup runs last, after every local store above.
            accountToClearDataDependencyProvider.clearDataOnLogout()
        }
    }
}
