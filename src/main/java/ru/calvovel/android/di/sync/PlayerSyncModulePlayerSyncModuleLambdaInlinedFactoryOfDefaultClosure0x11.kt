/*
 * Creates a new TextAndAudioSyncOnboardingLauncherImpl with no constructor arguments and ignores
 * both scope and holder; playerSyncModule registers it under the
 * TextAndAudioSyncOnboardingLauncher interface.
 */
package ru.calvovel.android.di.sync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.sync.launcher.TextAndAudioSyncOnboardingLauncherImpl

class PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x11: Function2<Scope, ParametersHolder, TextAndAudioSyncOnboardingLauncherImpl> {
        override fun invoke(scope: Scope, holder: ParametersHolder): TextAndAudioSyncOnboardingLauncherImpl {
            return TextAndAudioSyncOnboardingLauncherImpl(
        )
        }
        }
