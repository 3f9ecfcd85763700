/*
 * Koin definition registered as a single, producing the one DynamicUpsellDataManagerImpl Koin
 * keeps, combining the upsell-block and book-list use cases with scope, dispatcher and detailed
 * book info providers.
 */
package ru.calvovel.android.shared.upsell.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.foundation.booklist.domain.GetBookListByUrlUseCase
import ru.calvovel.android.shared.upsell.domain.DynamicUpsellDataManagerImpl
import ru.calvovel.android.shared.upsell.domain.GetUpsellBlocksUseCase

class UpsellModuleUpsellSharedModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> DynamicUpsellDataManagerImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): DynamicUpsellDataManagerImpl {
        // Since this runs once, the GetUpsellBlocksUseCase it receives, a factory in the same
        // module, stays fixed for the manager's whole lifetime.
        return DynamicUpsellDataManagerImpl(
            scope.get<GetUpsellBlocksUseCase>(),
            scope.get<GetBookListByUrlUseCase>(),
            scope.get<ApplicationScopeProvider>(),
            scope.get<CoroutineDispatcherProvider>(),
            scope.get<GetDetailedCardBookInfoUseCase>(),
        )
    }
}
