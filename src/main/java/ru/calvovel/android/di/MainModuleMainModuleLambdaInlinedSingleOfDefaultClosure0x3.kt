package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.utils.FragNavHelper

/**
 * Koin single for FragNavHelper: built once per container, from its no-argument constructor.
 */
class MainModuleMainModuleLambdaInlinedSingleOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> FragNavHelper {

    override fun invoke(scope: Scope, holder: ParametersHolder): FragNavHelper =
        FragNavHelper()
}
