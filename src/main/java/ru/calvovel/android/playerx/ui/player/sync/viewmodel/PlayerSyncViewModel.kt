/*
 * Abstract BaseViewModel over PlayerState that declares, without implementing, the player-sync
 * actions a concrete view model must provide to the screen.
 */
package ru.calvovel.android.playerx.ui.player.sync.viewmodel

import ru.calvovel.android.core.mvvm.BaseViewModel

abstract class PlayerSyncViewModel :
    BaseViewModel<PlayerState>() {

    abstract fun onPlayerSynchroBookButtonClicked()
    abstract fun openTextVersionBook(skipOnboarding: Boolean)
    abstract fun onApplyGetByBelverexClick()
    abstract fun checkUiAvailability()
    abstract fun openOnboarding()
}
