package ru.calvovel.android.stories.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.stories.ui.compose.StoryRootEventProvider

/** Koin factory of the stories scope for StoryRootEventProvider: the scope's StoryFlowHolder is resolved by type. */
class StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x12x2 :
    (Scope, ParametersHolder) -> StoryRootEventProvider {

    override fun invoke(scope: Scope, holder: ParametersHolder): StoryRootEventProvider =
        StoryRootEventProvider(scope.get())
}
