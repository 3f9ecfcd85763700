/*
 * Creates a new LoadSyncedBookLauncherImpl with no arguments, leaving scope and holder unused;
 * playerSyncModule exposes the result only as LoadSyncedBookLauncher.
 */
package ru.calvovel.android.di.sync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.sync.launcher.LoadSyncedBookLauncherImpl

class PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x10: Function2<Scope, ParametersHolder, LoadSyncedBookLauncherImpl> {
        override fun invoke(scope: Scope, holder: ParametersHolder): LoadSyncedBookLauncherImpl {
            return LoadSyncedBookLauncherImpl(
        )
        }
        }
