/*
 * Registers the price-mapping objects in a Koin module. Four definitions are supplied as separate
 * function classes that resolve their own dependencies, and three formatters with no dependencies
 * are built inline. Every entry is a factory, so each lookup creates a new instance.
 */
package ru.calvovel.android.pricemapper.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.pricemapper.formatters.BelverexExclusiveTextFormatter
import ru.calvovel.android.pricemapper.formatters.LitresSubscriptionNameFormatter
import ru.calvovel.android.pricemapper.formatters.OperatorSubscriptionNameFormatter

val priceMapperModule: Module = module {
    // The registered type comes from each definition class's return type: PriceOfferMapper,
    // LitresSubscriptionOfferMapper, PriceFormatter and PriceOfferFormatter.
    factory(definition = PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory<LitresSubscriptionNameFormatter> { LitresSubscriptionNameFormatter() }
    factory<OperatorSubscriptionNameFormatter> { OperatorSubscriptionNameFormatter() }
    factory<BelverexExclusiveTextFormatter> { BelverexExclusiveTextFormatter() }
}
