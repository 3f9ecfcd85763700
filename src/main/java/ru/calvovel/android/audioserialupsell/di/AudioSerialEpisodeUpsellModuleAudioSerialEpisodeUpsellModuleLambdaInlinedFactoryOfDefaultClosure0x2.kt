/*
 * Builds a GetAudioSerialEpisodeUpsellOfferScenario from a Koin scope and serves as the body of
 * that scenario's factory binding in audioSerialEpisodeUpsellModule.
 */
package ru.calvovel.android.audioserialupsell.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialupsell.domain.GetAudioSerialEpisodeUpsellOfferScenario
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.pricemapper.formatters.PriceFormatter

class AudioSerialEpisodeUpsellModuleAudioSerialEpisodeUpsellModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> Any {

    /**
     * The parameters are ignored. The repository, draft chapters use case, price formatter and
     * dispatcher provider come from the scope and are passed by position, so their order must
     * follow the constructor.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        GetAudioSerialEpisodeUpsellOfferScenario(
            scope.get<BookInfoRepository>(),
            scope.get<GetDraftChaptersUseCase>(),
            scope.get<PriceFormatter>(),
            scope.get<CoroutineDispatcherProvider>()
        )
}
