/*
 * Wraps a Context in a function object whose every invocation returns that same Context.
 */
package org.koin.generated.DefaultKy

import android.content.Context

internal class ContextProvider2(
    private val context: Context
) : () -> Context {

    /**
     * Возвращает переданный [Context].
     */
    override operator fun invoke(): Context {
        return context
    }
}
