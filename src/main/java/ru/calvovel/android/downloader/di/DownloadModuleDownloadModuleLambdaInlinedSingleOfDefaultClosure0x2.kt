/*
 * Builds the container's single LtBookUrlGenerator from seven collaborators resolved by
 * constructor parameter type. Since a single runs this only once, any factory-made collaborator,
 * such as a per-request URL generator, is created here once and then kept.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.generators.LtBookUrlGenerator

class DownloadModuleDownloadModuleLambdaInlinedSingleOfDefaultClosure0x2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return LtBookUrlGenerator(
            logger = scope.get(),
            bookListManager = scope.get(),
            preferences = scope.get(),
            dependencyProvider = scope.get(),
            bookUrlGenerator = scope.get(),
            getMd5Uc = scope.get(),
            getMd5FromString = scope.get()
        )
    }
}
