package ru.calvovel.android.reader.menu

import kotlinx.coroutines.CoroutineScope

/**
 * Interface which allows to manage if we show or hide menu and to cancel hiding process.
 */
interface ShowMenuManager {

    /**
     * Shows menu and performs job which will hide menu in [SHOW_MENU_DELAY]ms
     */
    fun showMenuWithDelayIfNecessary(showFunction: () -> Unit, hideFunction: () -> Unit,
                                     bgScope: CoroutineScope, uiScope: CoroutineScope)

    /**
     * Cancels hiding job if it's active
     */
    fun cancelHiding()

    /**
     * Hides menu.
     * @param shouldInterceptHidingMenu if we need ro prohibit something in presenter when menu is hidden or in progress of showing/hiding.
     */
    fun hideMenu(shouldInterceptHidingMenu: Boolean = true, hideFunction: () -> Unit)

    /**
     * @return true if menu is currently showing or hiding
     */
    fun inProgress(): Boolean

    /**
     * Shows menu without delay.
     * @param shouldInterceptHidingMenu if we need ro prohibit something in presenter when menu is hidden or in progress of showing/hiding.
     */
    fun showMenu(shouldInterceptHidingMenu: Boolean, showFunction: () -> Unit)
}
