/*
 * Builds a ToggleFavoriteBookUseCase for the Koin factory that registers this class, resolving
 * both of its dependencies from the Scope passed in.
 */
package ru.calvovel.android.ui.fragments.booklists.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.slider.domain.SendEventForBookPostponedStatusUpdateUseCase
import ru.calvovel.android.ui.fragments.booklists.base.task.ChangeFavoriteStatusTask
import ru.calvovel.android.ui.fragments.booklists.base.useCase.ToggleFavoriteBookUseCase

class BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> ToggleFavoriteBookUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ToggleFavoriteBookUseCase {
        // Both lookups run on every call, and if either type cannot be resolved the call throws
        // before the use case exists.
        return ToggleFavoriteBookUseCase(
            changeFavoriteStatusTask = scope.get<ChangeFavoriteStatusTask>(),
            sendEventForBookPostponedStatusUpdateUseCase = scope.get<SendEventForBookPostponedStatusUpdateUseCase>(),
        )
    }
}
