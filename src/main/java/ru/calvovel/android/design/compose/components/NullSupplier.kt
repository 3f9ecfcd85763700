/*
 * Stateless no-argument function object; the Nothing? return type allows only null.
 */
package ru.calvovel.android.design.compose.components

internal object NullSupplier : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
