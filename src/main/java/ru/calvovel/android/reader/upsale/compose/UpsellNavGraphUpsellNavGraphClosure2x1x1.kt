/*
 * Acts as a zero-argument callback over a bound reference. On invoke, it asks the navigator held
 * as receiver to popBackStackOrClose.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.upsale.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

internal class UpsellNavGraphUpsellNavGraphClosure2x1x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Any receiver that is not a ComposeFeatureNavigator fails the cast with ClassCastException at
     * call time.
     */
    override fun invoke() {
        (receiver as ComposeFeatureNavigator).popBackStackOrClose()
    }
}
