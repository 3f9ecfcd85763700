/*
 * Defers a Koin lookup of FileStorageHelper. The scope, qualifier and parameter supplier are
 * captured at construction, and resolution happens on each invoke.
 */
package ru.calvovel.android.core.di.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.core.helpers.file.FileStorageHelper

internal class FileStorageHelperInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FileStorageHelper {
    override fun invoke(): FileStorageHelper {
        // Whether repeated calls share one instance depends on how the binding is declared.
        return scope.get(FileStorageHelper::class, qualifier, parameters)
    }
}
