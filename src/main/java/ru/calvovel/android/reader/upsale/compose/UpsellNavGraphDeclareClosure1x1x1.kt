/*
 * A zero-argument function reference whose constructor arguments go straight to
 * FunctionReferenceImpl; invoking it pops the back stack or closes, through the bound navigator.
 */
package ru.calvovel.android.reader.upsale.compose

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpsellNavGraphDeclareClosure1x1x1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The cast throws if the bound receiver is null or not a ComposeFeatureNavigator.
     */
    override fun invoke() {
        (receiver as ComposeFeatureNavigator).popBackStackOrClose()
    }
}
