package ru.calvovel.android.stories.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.stories.ui.compose.StoryFlowHolder

/** Koin scoped definition of the stories scope for StoryFlowHolder, one per open scope, from its no-argument constructor. */
class StoriesModuleStoriesModuleLambdaInlinedScopedOfDefaultClosure0x12x1 :
    (Scope, ParametersHolder) -> StoryFlowHolder {

    override fun invoke(scope: Scope, holder: ParametersHolder): StoryFlowHolder =
        StoryFlowHolder()
}
