package ru.calvovel.android.tiles.viewholder.render

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.tiles.viewholder.mapper.priceOffer.PriceOfferMapper

/**
 * Resolves a PriceOfferMapper from Koin each time it is invoked. A KoinScopeComponent resolves
 * from its own scope; any other component goes through the root scope. The optional qualifier and parameters
 * are passed through unchanged.
 */
class BookViewHolderFoAbSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> PriceOfferMapper {
    /**
     * A new lookup happens on every call, so scoped or factory bindings decide whether the same
     * instance comes back.
     */
    override fun invoke(): PriceOfferMapper =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = PriceOfferMapper::class,
            qualifier = qualifier,
            parameters = function
        )
}
