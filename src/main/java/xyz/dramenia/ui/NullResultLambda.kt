/*
 * Takes one argument, ignores it and returns null.
 */
package xyz.dramenia.ui

import kotlin.jvm.internal.Lambda

internal object NullResultLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
