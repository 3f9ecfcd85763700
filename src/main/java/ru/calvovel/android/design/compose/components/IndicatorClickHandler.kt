/*
 * Click action that reports a rating of 0, or does nothing without a callback.
 */
package ru.calvovel.android.design.compose.components

internal class IndicatorClickHandler(
    private val onRatingChanged: ((Int) -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        onRatingChanged?.invoke(0)
    }
}
