@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.cleardata.di

import android.content.Context
import kotlin.jvm.internal.AdaptedFunctionReference
import org.koin.core.scope.Scope

/**
 * Adapts a function reference into a zero-argument Context provider; invoking it fails with a cast
 * error if the bound receiver is not a Koin Scope.
 */
internal class ClearDataModuleClearDataModuleClosure1x3x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Context {
    // Resolves the Context from the Koin scope bound as this reference's receiver
    override fun invoke(): Context = (receiver as Scope).get<Context>()
}
