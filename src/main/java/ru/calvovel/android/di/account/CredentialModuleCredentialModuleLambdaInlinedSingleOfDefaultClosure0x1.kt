/*
 * Builds a CredentialManager from the Context found in the given Koin scope; the parameters are
 * unused.
 */
package ru.calvovel.android.di.account

import android.content.Context
import androidx.credentials.CredentialManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CredentialModuleCredentialModuleLambdaInlinedSingleOfDefaultClosure0x1(private val companion: CredentialManager.Companion) : Function2<Scope, ParametersHolder, CredentialManager> {
    /**
     * Both nulls request the unqualified Context definition with no parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CredentialManager = companion.create(scope.get<Context>(null, null))
}
