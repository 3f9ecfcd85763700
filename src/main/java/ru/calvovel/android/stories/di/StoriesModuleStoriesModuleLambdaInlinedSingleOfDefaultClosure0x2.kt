package ru.calvovel.android.stories.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single for StoriesScopeHolder: built once per container, from its no-argument constructor.
 */
class StoriesModuleStoriesModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> StoriesScopeHolder {

    override fun invoke(scope: Scope, holder: ParametersHolder): StoriesScopeHolder =
        StoriesScopeHolder()
}
