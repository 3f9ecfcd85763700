/*
 * Koin definition that builds a PriceOfferMapper by pulling its five collaborators from the scope
 * it is invoked in.
 */
package ru.calvovel.android.pricemapper.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedShortNameUseCase
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.pricemapper.formatters.PriceOfferFormatter
import ru.calvovel.android.pricemapper.mappers.LitresSubscriptionOfferMapper
import ru.calvovel.android.pricemapper.mappers.PriceOfferMapper
import ru.calvovel.android.subscription.operator.GetSelectedOperatorSubscriptionUseCase

internal class PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> PriceOfferMapper {
    override fun invoke(scope: Scope, parameter: ParametersHolder): PriceOfferMapper {
        // Each dependency is looked up by class with no qualifier and no parameters, and the
        // parameter holder is ignored. If a type has no definition, scope.get throws.
        // GetSubscriptionLocalizedShortNameUseCase, GetSelectedOperatorSubscriptionUseCase and
        // BookViewHolderProvider are not declared in priceMapperModule, so some other loaded
        // module has to declare them.
        return PriceOfferMapper(
            getSubscriptionLocalizedShortNameUseCase = scope.get(GetSubscriptionLocalizedShortNameUseCase::class, null, null),
            litresSubscriptionOfferMapper = scope.get(LitresSubscriptionOfferMapper::class, null, null),
            getSelectedOperatorSubscriptionUseCase = scope.get(GetSelectedOperatorSubscriptionUseCase::class, null, null),
            priceOfferFormatter = scope.get(PriceOfferFormatter::class, null, null),
            bookViewHolderProvider = scope.get(BookViewHolderProvider::class, null, null)
        )
    }
}
