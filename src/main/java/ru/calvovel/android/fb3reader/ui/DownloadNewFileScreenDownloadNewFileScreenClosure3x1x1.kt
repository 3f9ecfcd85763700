/*
 * A bound function reference that, when called, runs popBackStackOrClose on its bound receiver.
 * The receiver must be a ComposeFeatureNavigator, or the cast throws.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.fb3reader.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

/**
 * Every constructor argument is forwarded unchanged to FunctionReferenceImpl, which keeps
 * boundReceiver as receiver.
 */
internal class DownloadNewFileScreenDownloadNewFileScreenClosure3x1x1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as ComposeFeatureNavigator).popBackStackOrClose()
    }
}
