/*
 * Supplies Koin's factory definition for MoveFullFreeDraftToMyBooksUseCase, joining the shared
 * repository with a purchase-notify wrapper and remote config from the scope.
 */
package ru.calvovel.android.get.book.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.get.book.domain.RequestBookRepository
import ru.calvovel.android.get.book.domain.usecase.MoveFullFreeDraftToMyBooksUseCase
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.remoteconfig.RemoteConfig

class ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x6 : (Scope, ParametersHolder) -> MoveFullFreeDraftToMyBooksUseCase {
    /**
     * No definition in this module asks for this use case, so it is built only when code outside
     * the module requests it from Koin, and each request gets a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MoveFullFreeDraftToMyBooksUseCase =
        MoveFullFreeDraftToMyBooksUseCase(
            requestBookRepository = scope.get<RequestBookRepository>(),
            wrapper = scope.get<PurchaseNotifyDelegatesWrapper>(),
            remoteConfig = scope.get<RemoteConfig>()
        )
}
