/*
 * Builds a CredManagerRepositoryImpl from the given scope, resolving its credential manager,
 * current-activity provider and logger positionally in constructor order; the parameters holder is
 * unused.
 */
package ru.calvovel.android.di.account

import androidx.credentials.CredentialManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.data.CredManagerRepositoryImpl
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.providers.CurrentActivityProvider

class CredentialModuleCredentialModuleLambdaInlinedSingleOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, CredManagerRepositoryImpl> {
    /**
     * Each get passes a null qualifier and null parameters, so the default definitions are used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CredManagerRepositoryImpl = CredManagerRepositoryImpl(scope.get<CredentialManager>(null, null), scope.get<CurrentActivityProvider>(null, null), scope.get<Logger>(null, null))
}
