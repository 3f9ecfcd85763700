package ru.calvovel.android.tiles.viewholder.render

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.pricemapper.mappers.PriceOfferMapper

/**
 * Lazily resolves [PriceOfferMapper] for the book view holder through Koin.
 */
class BookViewHolderSpecialInlinedInjectDefaultClosure(
    /**
     * the KoinComponent instance container
     */
    private val component: KoinComponent,
    /**
     * the injected type qualifier
     */
    private val qualifier: Qualifier?,
    /**
     * supplies the injection parameters
     */
    private val mode: (() -> ParametersHolder)?,
) : () -> Any? {
    /**
     * Uses the component's own scope when it has one, otherwise the Koin root scope; each call
     * resolves again.
     */
    override fun invoke(): Any? {
        val scope = when(component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // The optional qualifier and parameters are passed through unchanged.
        return scope.get<PriceOfferMapper>(qualifier, mode)
    }
}
