/*
 * Picks and opens an upsell screen for a book. The launcher looks up the next book in the book's
 * series behind a progress dialog, then checks the A/B flag from
 * IsUpsellForNextBookInSeriesEnabledUseCase. The series upsell opens only when both the lookup and
 * the flag succeed; otherwise the general upsell screen opens.
 */
package ru.calvovel.android.shared.upsell.domain

import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.foundation.booklist.domain.GetNextBookInSeriesScenario

class UpsellLauncher(
    private val getNextBookInSeriesScenario: GetNextBookInSeriesScenario,
    private val appNavigator: AppNavigator,
    private val commonDependencyProviderImpl: CommonDependencyProvider,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val isUpsellForNextBookInSeriesEnabledUseCase: IsUpsellForNextBookInSeriesEnabledUseCase
) {

    fun launch(bookId: Long,
               isAnyAudio: Boolean,
               sourceInternal: SourceInternal,
               clearCurrentFromBackStack: Boolean
    ) {
        // The work runs in the application-wide scope, so it keeps going after the screen that
        // called launch has gone.
        applicationScopeProvider.applicationScope.launch {
            commonDependencyProviderImpl.provideExtendedUi().showProgressDialog()
            // rightOrNull turns a failed lookup into null, so an error is handled the same way as
            // a book with no next part.
            val nextBookInSeries = getNextBookInSeriesScenario(bookId, CachePolicy.CACHE).rightOrNull()
            commonDependencyProviderImpl.provideExtendedUi().closeProgressDialog()
            // The A/B flag is read only when a next book exists. The series screen gets isAnyAudio
            // and the general screen gets clearCurrentFromBackStack; neither screen gets both.
            if (nextBookInSeries != null && isUpsellForNextBookInSeriesEnabledUseCase()) {
                appNavigator.openNextBookInSeriesUpsellScreen(
                    bookId,
                    isAnyAudio,
                    sourceInternal
                )
            } else {
                appNavigator.openUpsellScreen(
                    bookId,
                    sourceInternal,
                    clearCurrentFromBackStack
                )
            }
        }
    }
}
