/*
 * Closed set of button styles: Primary, which takes an isAccent flag that defaults to false, plus
 * the Secondary and Tertiary singletons.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class ButtonType {
    @StabilityInferred(parameters = 1)
    data class Primary(val isAccent: Boolean = false) : ButtonType()

    @StabilityInferred(parameters = 1)
    object Secondary : ButtonType()

    @StabilityInferred(parameters = 1)
    object Tertiary : ButtonType()
}
