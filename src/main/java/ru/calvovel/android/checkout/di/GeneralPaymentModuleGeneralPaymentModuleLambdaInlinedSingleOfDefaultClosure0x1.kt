package ru.calvovel.android.checkout.di

import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.savestate.repository.SavePaymentStateRepositoryImpl
import ru.calvovel.android.core.preferences.LTPreferences

/**
 * Single Factory
 */
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, SavePaymentStateRepositoryImpl> {
    /**
     * Built once because it is declared with single. LTPreferences must be registered before the
     * first lookup, or creating the repository fails; the Json is the repository's own default.
     */
    override operator fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): SavePaymentStateRepositoryImpl = SavePaymentStateRepositoryImpl(`$this$single`.get<LTPreferences>())
}
