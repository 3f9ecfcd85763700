/*
 * Wraps a function reference as a Function0<Context>. Each invoke resolves Context from the
 * receiver cast to a Koin Scope, passing null qualifier and parameters; a receiver of any other
 * type throws ClassCastException.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.authorization.di

import android.content.Context
import kotlin.jvm.internal.AdaptedFunctionReference
import org.koin.core.scope.Scope

internal class AuthDomainModuleAuthDomainModuleClosure1x19x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function0<Context> {

    override fun invoke(): Context =
        (receiver as Scope).get(Context::class, null, null)
}
