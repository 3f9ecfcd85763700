/*
 * Koin definition that builds a PriceOfferFormatter from resources, currency, locale and three
 * text formatters resolved from the scope.
 */
package ru.calvovel.android.pricemapper.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.pricemapper.BookCurrencyProvider
import ru.calvovel.android.pricemapper.formatters.BelverexExclusiveTextFormatter
import ru.calvovel.android.pricemapper.formatters.LitresSubscriptionNameFormatter
import ru.calvovel.android.pricemapper.formatters.OperatorSubscriptionNameFormatter
import ru.calvovel.android.pricemapper.formatters.PriceOfferFormatter
import ru.calvovel.android.resourceprovider.ResourceProvider

internal class PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x4 : (Scope, ParametersHolder) -> PriceOfferFormatter {
    override fun invoke(scope: Scope, parameter: ParametersHolder): PriceOfferFormatter {
        // The operator, Belverex and Litres name formatters resolve to the inline factories in
        // priceMapperModule. ResourceProvider, BookCurrencyProvider and LTLocaleHelper are not
        // declared in priceMapperModule, so another loaded module must supply them or scope.get
        // throws when this formatter is requested.
        return PriceOfferFormatter(
            resourcesProvider = scope.get(ResourceProvider::class, null, null),
            currencyProvider = scope.get(BookCurrencyProvider::class, null, null),
            operatorSubscriptionNameFormatter = scope.get(OperatorSubscriptionNameFormatter::class, null, null),
            belverexExclusiveTextFormatter = scope.get(BelverexExclusiveTextFormatter::class, null, null),
            litresSubscriptionNameFormatter = scope.get(LitresSubscriptionNameFormatter::class, null, null),
            localeHelper = scope.get(LTLocaleHelper::class, null, null)
        )
    }
}
