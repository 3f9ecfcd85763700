/*
 * Wraps a bound function reference as a no-argument callback. Invoking it makes the receiver
 * navigator pop its back stack, or close when nothing is left to pop.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.upsale.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

internal class UpsellNavGraphUpsellNavGraphClosure1x1x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * The receiver given to the constructor must be a ComposeFeatureNavigator; otherwise this cast
     * throws ClassCastException.
     */
    override fun invoke() {
        (receiver as ComposeFeatureNavigator).popBackStackOrClose()
    }
}
