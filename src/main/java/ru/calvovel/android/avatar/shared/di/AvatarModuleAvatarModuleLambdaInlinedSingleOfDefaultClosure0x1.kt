/*
 * Creates the AvatarRepositoryImpl behind avatarModule's single definition from UserApi and the
 * dispatcher provider. Koin keeps that one instance and returns it wherever AvatarRepository is
 * requested.
 */
package ru.calvovel.android.avatar.shared.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.avatar.shared.data.repository.AvatarRepositoryImpl
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.UserApi

public class AvatarModuleAvatarModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> AvatarRepositoryImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder): AvatarRepositoryImpl {
        return AvatarRepositoryImpl(scope.get<UserApi>(), scope.get<CoroutineDispatcherProvider>())
    }
}
