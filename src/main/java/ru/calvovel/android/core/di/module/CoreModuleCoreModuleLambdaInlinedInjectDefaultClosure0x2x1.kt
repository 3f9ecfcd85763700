/*
 * Deferred lookup of FileStorageHelper. It holds a scope, an optional qualifier and an optional
 * parameters supplier. Each invoke resolves the helper from that scope with them, so nothing is
 * fetched until first use.
 */
package ru.calvovel.android.core.di.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.core.helpers.file.FileStorageHelper

class CoreModuleCoreModuleLambdaInlinedInjectDefaultClosure0x2x1(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {

    override fun invoke(): FileStorageHelper? =
        scope.get(
            clazz = FileStorageHelper::class,
            qualifier,
            parameters
        )
}
