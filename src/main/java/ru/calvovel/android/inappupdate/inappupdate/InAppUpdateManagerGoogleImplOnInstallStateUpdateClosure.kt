/*
 * Wraps a bound receiver as a no-argument function. Invoking it casts boundReceiver to
 * InAppUpdateManagerGoogleImpl and calls installUpdate, so any other receiver type fails with
 * ClassCastException.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.inappupdate.inappupdate

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to InAppUpdateManagerGoogleImpl.installUpdate
internal class InAppUpdateManagerGoogleImplOnInstallStateUpdateClosure(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        (boundReceiver as InAppUpdateManagerGoogleImpl).installUpdate()
    }
}
