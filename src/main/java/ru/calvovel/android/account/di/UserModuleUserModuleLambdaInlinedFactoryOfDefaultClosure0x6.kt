/*
 * Koin factory that builds an UpdateUserInfoScenario from nine dependencies, each resolved by type
 * from the scope Koin passes in.
 */
package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.update.UpdateUserInfoScenario

class UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x6 : (Scope, ParametersHolder) -> UpdateUserInfoScenario {
    /**
     * Arguments are resolved left to right, so the first failing lookup stops the build.
     */
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ): UpdateUserInfoScenario = UpdateUserInfoScenario(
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
