/*
 * Deferred lookup of UserFileExtractorHelper. It keeps a scope, an optional qualifier and an
 * optional parameters supplier. Each invoke asks that scope for the helper with them, so
 * resolution waits until the value is first needed.
 */
package ru.calvovel.android.core.di.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.core.helpers.file.UserFileExtractorHelper

class CoreModuleCoreModuleLambdaInlinedInjectDefaultClosure0x1x1(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {

    override fun invoke(): UserFileExtractorHelper? =
        scope.get(
            clazz = UserFileExtractorHelper::class,
            qualifier,
            parameters
        )
}
