/*
 * Supplies an ImageManager from Koin on each call. A component with its own scope resolves from
 * that scope and any other component from the global Koin instance, both using the given qualifier
 * and parameters.
 */
package ru.calvovel.android.banner

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.image.ImageManager

class BannersViewSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ImageManager {
    override fun invoke(): ImageManager = if (component is KoinScopeComponent) {
        component.scope.get<ImageManager>(qualifier, parameters)
    } else {
        component.getKoin().get(qualifier, parameters)
    }
}
