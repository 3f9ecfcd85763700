/*
 * A callable function-reference object that, when invoked, casts its stored receiver to
 * ComposeFeatureNavigator and calls popBackStackOrClose. This is the same call the back arrow in
 * EinkDebugInfoScreen makes through a method reference. Any other receiver makes the cast throw
 * ClassCastException.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.customdebug.eink

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

internal class EinkDebugInfoScreenEinkDebugInfoScreenClosure1x1x1(
    type: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
        type,
        receiver,
        owner,
        name,
        signature,
        flags,
    ),
    () -> Unit {
    override fun invoke() {
        (receiver as ComposeFeatureNavigator).popBackStackOrClose()
    }
}
