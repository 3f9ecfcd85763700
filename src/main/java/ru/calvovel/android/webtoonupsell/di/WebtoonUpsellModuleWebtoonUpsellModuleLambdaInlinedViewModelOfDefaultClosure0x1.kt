/*
 * Supplies the factory Koin invokes to build WebtoonUpsellViewModel: each call resolves fourteen
 * dependencies from the current scope and passes them straight to the constructor.
 * webtoonUpsellModule registers it as a viewModel definition, so the SavedStateHandle it asks for
 * comes from that scope.
 */
package ru.calvovel.android.webtoonupsell.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.DravaZoBookInfoImplCreator
import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.dravazo.presentation.DravaZoMainActionPriceCreator
import ru.calvovel.android.dravazo.presentation.PriceSubtitleCreator
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository
import ru.calvovel.android.get.book.domain.TakeBookScenario
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellViewModel

class WebtoonUpsellModuleWebtoonUpsellModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, WebtoonUpsellViewModel> {
    /**
     * The ParametersHolder is never read, so parameters supplied at injection time have no effect.
     * Any get with no matching definition throws at resolution, before the ViewModel exists. Each
     * get names its type explicitly, and its position must match the constructor's parameter
     * order.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): WebtoonUpsellViewModel =
        WebtoonUpsellViewModel(
          scope.get<AppNavigator>(),
          scope.get<SavedStateHandle>(),
          scope.get<PurchaseDependencyProvider>(),
          scope.get<CoroutineDispatcherProvider>(),
          scope.get<GetBookUseCase>(),
          scope.get<GetDetailedCardBookInfoFoundationScenario>(),
          scope.get<TakeBookScenario>(),
          scope.get<GetDravaZoFullInfoScenario>(),
          scope.get<DravaZoBookInfoImplCreator>(),
          scope.get<PriceSubtitleCreator>(),
          scope.get<DravaZoMainActionPriceCreator>(),
          scope.get<DravaZoPriceFormatter>(),
          scope.get<NetworkChecker>(),
          scope.get<DownloadedBookIdsRepository>(),
        )
}
