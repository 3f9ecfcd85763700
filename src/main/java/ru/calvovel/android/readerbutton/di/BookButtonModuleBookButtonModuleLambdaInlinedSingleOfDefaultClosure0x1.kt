/*
 * Creates the BookButtonResolver for the Koin single definition and resolves its six collaborators
 * from the scope.
 */
package ru.calvovel.android.readerbutton.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.readerbutton.BookButtonResolver
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.belverex.BelverexService

/**
 * Registered by bookButtonModule as a single, so Koin invokes it once and then reuses the
 * resolver.
 */
class BookButtonModuleBookButtonModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> BookButtonResolver {

    /**
     * The parameters holder is unused. Named arguments tie each scope lookup to its constructor
     * parameter, so their order here does not matter.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): BookButtonResolver =

        BookButtonResolver(
            downloadManager = scope.get<LTBookDownloadManager>(),
            requiredGetUserUseCase = scope.get<RequiredGetUserUseCase>(),
            resourceManager = scope.get<ResourceManager>(),
            paymentsUtilsKt = scope.get<PaymentsUtilsKt>(),
            belverexService = scope.get<BelverexService>(),
            remoteConfig = scope.get<RemoteConfig>(),
        )
}
