/*
 * Koin definition that builds a LitresSubscriptionOfferMapper from six collaborators found in the
 * scope it is invoked in.
 */
package ru.calvovel.android.pricemapper.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.pricemapper.BookCurrencyProvider
import ru.calvovel.android.pricemapper.formatters.LitresSubscriptionNameFormatter
import ru.calvovel.android.pricemapper.formatters.PriceFormatter
import ru.calvovel.android.pricemapper.formatters.PriceOfferFormatter
import ru.calvovel.android.pricemapper.mappers.LitresSubscriptionOfferMapper
import ru.calvovel.android.resourceprovider.ResourceProvider

internal class PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x2 : (Scope, ParametersHolder) -> LitresSubscriptionOfferMapper {
    override fun invoke(scope: Scope, parameter: ParametersHolder): LitresSubscriptionOfferMapper {
        // PriceFormatter, PriceOfferFormatter and LitresSubscriptionNameFormatter come from
        // factories in priceMapperModule, so each mapper gets fresh instances of them.
        // BookCurrencyProvider, ResourceProvider and BookViewHolderProvider are not declared in
        // priceMapperModule and must come from another loaded module, or scope.get throws.
        return LitresSubscriptionOfferMapper(
            priceFormatter = scope.get(PriceFormatter::class, null, null),
            priceOfferFormatter = scope.get(PriceOfferFormatter::class, null, null),
            currencyProvider = scope.get(BookCurrencyProvider::class, null, null),
            resourcesProvider = scope.get(ResourceProvider::class, null, null),
            litresSubscriptionNameFormatter = scope.get(LitresSubscriptionNameFormatter::class, null, null),
            bookViewHolderProvider = scope.get(BookViewHolderProvider::class, null, null)
        )
    }
}
