/*
 * Koin factory that builds a RefreshUserScenario, the widest graph in this module, by resolving
 * eleven constructor arguments from the scope.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario

class UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x5 : (Scope, ParametersHolder) -> RefreshUserScenario {
    /**
     * Factory dependencies among the eleven are built fresh for this scenario, while singles are
     * shared.
     */
    override fun invoke(s: Scope, p: ParametersHolder): RefreshUserScenario = RefreshUserScenario(
        s.get(),
            s.get(),
            s.get(),
            s.get(),
            s.get(),
            s.get(),
            s.get(),
            s.get(),
            s.get(),
            s.get(),
            s.get(),
    )
}
