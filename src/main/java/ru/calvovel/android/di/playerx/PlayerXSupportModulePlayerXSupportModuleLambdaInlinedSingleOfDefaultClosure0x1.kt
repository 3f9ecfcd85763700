/*
 * Supplies a PlayerServiceStarter to Koin: from the given scope it resolves the context,
 * dispatcher provider, logger, shared player dependency provider and Crashlytics instance, then
 * passes them as named constructor arguments.
 */
package ru.calvovel.android.di.playerx

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.SharedPlayerDependencyProvider
import ru.calvovel.android.player.shared.data.PlayerServiceStarter

class PlayerXSupportModulePlayerXSupportModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, PlayerServiceStarter> {
    /**
     * The parameters holder is never read, so values passed at injection time have no effect;
     * every argument comes from scope lookups, and Koin throws if any type is unregistered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerServiceStarter {
        return PlayerServiceStarter(
            context = scope.get<Context>(),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            logger = scope.get<Logger>(),
            sharedPlayerDependencyProvider = scope.get<SharedPlayerDependencyProvider>(),
            firebaseCrashlytics = scope.get<FirebaseCrashlytics>(),
        )
    }
}
