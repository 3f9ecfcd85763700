/*
 * Deferred lookup wrapper for UserFileExtractorHelper that holds the scope, optional qualifier and
 * optional parameter supplier until invoke.
 */
package ru.calvovel.android.core.di.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.core.helpers.file.UserFileExtractorHelper

internal class UserFileExtractorHelperInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserFileExtractorHelper {
    override fun invoke(): UserFileExtractorHelper {
        // A null qualifier selects the default binding, and a null supplier passes no parameters.
        return scope.get(UserFileExtractorHelper::class, qualifier, parameters)
    }
}
