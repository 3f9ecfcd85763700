package ru.calvovel.android.stories.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.stories.ui.StoriesWatchingStatusHolder
import ru.calvovel.android.stories.ui.StoriesWatchingStatusHolderImpl

/**
 * Koin single for StoriesWatchingStatusHolder, built once per container: the implementation is
 * built with its no-argument constructor.
 */
internal class StoriesModuleStoriesModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> StoriesWatchingStatusHolder {

    override fun invoke(scope: Scope, holder: ParametersHolder): StoriesWatchingStatusHolder =
        StoriesWatchingStatusHolderImpl()
}
