/*
 * Hands out ImageManager through Koin on every call. The lookup goes through the component's scope
 * for a KoinScopeComponent and through the root scope for any other KoinComponent.
 */
package ru.calvovel.android.tiles.viewholder.render

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.image.ImageManager

class BookViewHolderFoAbSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> ImageManager {
    /**
     * No instance is cached here, so each call resolves ImageManager again, following its Koin
     * definition.
     */
    override fun invoke(): ImageManager =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            clazz = ImageManager::class,
            qualifier = qualifier,
            parameters = function
        )
}
