package ru.calvovel.android.stories.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.stories.domain.SendViewedStoryUseCase

/**
 * Koin factory for SendViewedStoryUseCase, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> SendViewedStoryUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendViewedStoryUseCase =
        SendViewedStoryUseCase(scope.get())
}
