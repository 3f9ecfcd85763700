/*
 * Builds LoadSubscriptionCollectionsUseCase for its Koin factory definition, supplying an
 * ArtListFoundationRepository from the scope on every request.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.subscription.domain.LoadSubscriptionCollectionsUseCase

class LitresSubscriptionViewModelModuleLitresSubscriptionViewModelModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The repository is resolved by type with no qualifier; if no definition exists, get
        // throws and the use case is not created.
        return LoadSubscriptionCollectionsUseCase(
            scope.get(
                ArtListFoundationRepository::class,
                null,
                null
            )
        )
    }
}
