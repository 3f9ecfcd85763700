package ru.calvovel.android.design.compose.components

/**
 * Single stateless instance callable as a zero-argument lambda; Nothing? admits only null.
 */
object NullResultLambda : Function0<Nothing?> {
    override fun invoke(): Nothing? = null
}
