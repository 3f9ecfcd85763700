/*
 * A one-argument callable: it casts the receiver to EditorialViewModel and the argument to Number,
 * then widens it to Long for openEditorialDetail, so Int 5 arrives as 5L.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.homepage.ui.list.editorial

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EditorialTabFragmentAdapterClosure1x2(arity: Int,
                                           receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature,
        flags), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        return (receiver as EditorialViewModel).openEditorialDetail((p1 as Number).toLong())
    }

}
