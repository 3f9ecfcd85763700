package ru.calvovel.android.stories.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.stories.domain.SendClickStoryUseCase

/**
 * Koin factory for SendClickStoryUseCase, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> SendClickStoryUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendClickStoryUseCase =
        SendClickStoryUseCase(scope.get())
}
