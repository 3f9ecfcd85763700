/*
 * Wraps a no-argument callback and forwards each invoke to it unchanged.
 */
package xyz.dramenia.ui

import kotlin.jvm.functions.Function0

internal class Function0Adapter(
    private val callback: kotlin.jvm.functions.Function0<kotlin.Unit>,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
