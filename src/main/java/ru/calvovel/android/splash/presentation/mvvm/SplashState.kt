/*
 * Sealed UI state whose only case, EmptyState, carries no data.
 */
package ru.calvovel.android.splash.presentation.mvvm

import ru.calvovel.android.core.mvvm.UIState

sealed class SplashState : UIState {
    data object EmptyState : SplashState()
}
