package ru.calvovel.android.stories.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.stories.ui.compose.StoryItemEventProvider

/** Koin factory of the stories scope for StoryItemEventProvider: the scope's StoryFlowHolder is resolved by type. */
class StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x12x1 :
    (Scope, ParametersHolder) -> StoryItemEventProvider {

    override fun invoke(scope: Scope, holder: ParametersHolder): StoryItemEventProvider =
        StoryItemEventProvider(scope.get())
}
