/*
 * Builds the PlayerViewModel from seventeen constructor arguments, all resolved from the calling
 * scope with no qualifier or parameters. Eight of them come from factories in playerSyncModule:
 * GetCurrentItemInPlayerScenario, GetConnectedMySyncedBookScenario, SwitchAudioToTextScenario,
 * IsShownSyncOnboardingUseCase, HasSyncedBookInCacheUseCase, SendNetworkErrorScenario and the two
 * launchers. Each creation therefore runs those factories and, through them, their own
 * dependencies. For example, the SwitchAudioToTextScenario argument runs the 0x6 factory, which
 * runs the 0x8 and 0x7 factories, each resolving SyncTextAndAudioRepository. The other arguments
 * come from definitions elsewhere in the Koin graph.
 */
package ru.calvovel.android.di.sync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.book.sync.position.api.external.launcher.TextAndAudioSyncOnboardingLauncher
import ru.calvovel.android.book.sync.position.domain.GetConnectedMySyncedBookScenario
import ru.calvovel.android.book.sync.position.domain.HasSyncedBookInCacheUseCase
import ru.calvovel.android.book.sync.position.domain.IsShownSyncOnboardingUseCase
import ru.calvovel.android.book.sync.position.domain.SwitchAudioToTextScenario
import ru.calvovel.android.book.sync.position.domain.TextAudioSyncAnalytics
import ru.calvovel.android.book.sync.position.wrapper.TextBookLauncherWrapper
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.domain.GetTalleZaScenario
import ru.calvovel.android.domain.player.SendNetworkErrorScenario
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
import ru.calvovel.android.sync.domain.GetCurrentItemInPlayerScenario
import ru.calvovel.android.sync.viewmodel.PlayerViewModel

class PlayerSyncModulePlayerSyncModuleLambdaInlinedViewModelOfDefaultClosure0x1: Function2<Scope, ParametersHolder, PlayerViewModel> {
        /**
         * holder is ignored, so parameters passed when the view model is injected never reach the
         * constructor.
         */
        override fun invoke(scope: Scope, holder: ParametersHolder): PlayerViewModel {
            // Arguments are passed by position, so this list must follow the PlayerViewModel
            // constructor order. Any type added there needs a definition in the graph, or
            // scope.get throws when the view model is first requested. TextAudioSyncAnalytics is
            // requested here and again inside SendNetworkErrorScenario.
            return PlayerViewModel(
            scope.get(clazz = GetCurrentItemInPlayerScenario::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = GetDetailedCardBookInfoUseCase::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = GetConnectedMySyncedBookScenario::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = SwitchAudioToTextScenario::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = IsShownSyncOnboardingUseCase::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = HasSyncedBookInCacheUseCase::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = TextAndAudioSyncOnboardingLauncher::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = LoadSyncedBookLauncher::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = CoroutineDispatcherProvider::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = SnackbarDependencyProvider::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = SendNetworkErrorScenario::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = TextAudioSyncAnalytics::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = Logger::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = AppConfigurationProvider::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = GetTalleZaScenario::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = PauseAudioBookUseCase::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = TextBookLauncherWrapper::class,
            qualifier = null,
            parameters = null),
        )
        }
        }
