/*
 * Wraps a deferred Koin lookup of CreateCheckoutProductStateHandler as a no-argument function.
 */
package ru.calvovel.android.checkout.parts.create.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.create.product.domain.CreateCheckoutProductStateHandler

class CreateCheckoutItemModuleCreateCheckoutItemModuleLambdaInlinedInjectDefaultClosure0x3x3x1(
    val scope: Scope,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : Function0<@ParameterName(name = "value") CreateCheckoutProductStateHandler> {

    override fun invoke(): CreateCheckoutProductStateHandler {
        // Each invoke repeats the lookup; a null qualifier selects the unqualified definition, and
        // null parameters pass none.
        return scope.get(CreateCheckoutProductStateHandler::class, qualifier, parameters)
    }

}
