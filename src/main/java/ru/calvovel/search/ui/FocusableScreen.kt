/*
 * Lets a host ask a screen to request input focus.
 */
package ru.calvovel.search.ui

interface FocusableScreen {
    fun notifyFocusRequired()
}
