/*
 * Immutable navigation bar UI state that carries only whether news is available.
 */
package ru.calvovel.android.navbar

import ru.calvovel.android.core.mvvm.UIState

data class NavBarState(
    val newsAvailable: Boolean
) : UIState
