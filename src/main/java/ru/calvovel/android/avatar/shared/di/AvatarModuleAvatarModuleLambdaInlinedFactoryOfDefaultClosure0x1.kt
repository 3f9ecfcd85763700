/*
 * Builds a new DeleteAvatarUseCase each time Koin resolves avatarModule's first factory. It wires
 * the use case to the AvatarRepository binding and to the scope's CoroutineDispatcherProvider.
 */
package ru.calvovel.android.avatar.shared.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.avatar.shared.domain.repository.AvatarRepository
import ru.calvovel.android.avatar.shared.domain.usecase.DeleteAvatarUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

public class AvatarModuleAvatarModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> DeleteAvatarUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): DeleteAvatarUseCase {
        // Koin's get throws if either type has no definition in the scope.
        return DeleteAvatarUseCase(scope.get<AvatarRepository>(), scope.get<CoroutineDispatcherProvider>())
    }
}
