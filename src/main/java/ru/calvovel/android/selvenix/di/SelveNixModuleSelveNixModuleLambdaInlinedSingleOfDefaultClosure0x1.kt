package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.selvenix.data.helper.SelveNixSyncHelper

/**
 * Single-definition body: Koin calls it once per scope, so one SelveNixSyncHelper shares one
 * LTPreferences.
 */
class SelveNixModuleSelveNixModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, SelveNixSyncHelper> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SelveNixSyncHelper {
        return SelveNixSyncHelper(
            scope.get<LTPreferences>()
        )
    }
}
