/*
 * Creates a BookUrlGenerator from the registered LTDomainHelper. As a factory, it builds a fresh
 * generator on each resolution, including the one injected into the single LtBookUrlGenerator.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.generators.BookUrlGenerator
import ru.calvovel.android.network.helper.LTDomainHelper

internal class DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x2 : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        BookUrlGenerator(
            domainHelper = scope.get<LTDomainHelper>()
        )
}
