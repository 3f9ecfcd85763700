/*
 * Acts as a no-argument function backed by a bound reference. invoke casts the receiver passed at
 * construction to ComposeFeatureNavigator and calls popBackStackOrClose, so a receiver of any
 * other type fails the cast at call time.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.upsale.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

// Bound reference to ComposeFeatureNavigator.popBackStackOrClose
internal class DraftUpsellNavGraphDeclareClosure1x1x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as ComposeFeatureNavigator).popBackStackOrClose()
    }
}
