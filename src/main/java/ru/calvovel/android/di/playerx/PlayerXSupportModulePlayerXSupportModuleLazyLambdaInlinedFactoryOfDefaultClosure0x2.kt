/*
 * Builds DownloadBookScenario for Koin from five scope lookups: the audio-book download scenario,
 * the book download manager, the dispatcher provider, analytics and logger.
 */
package ru.calvovel.android.di.playerx

import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.downloader.domain.scenario.DownloadAudioBookByIdScenario

/** Koin factory definition that builds [DownloadBookScenario] from the scope. */
class PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, DownloadBookScenario> {
    /**
     * The parameter holder is ignored. Only the scope supplies inputs.
     */
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): DownloadBookScenario {
        // The arguments are positional, so their order must match DownloadBookScenario's
        // constructor. Moving any one breaks the build if types differ, or wires the wrong object
        // if two types match.
        return DownloadBookScenario(
            scope.get<DownloadAudioBookByIdScenario>(),
            scope.get<LTBookDownloadManager>(),
            scope.get<CoroutineDispatcherProvider>(),
            scope.get<AnalyticManager>(),
            scope.get<Logger>(),
        )
    }
}
