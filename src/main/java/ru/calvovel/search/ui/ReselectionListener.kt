/*
 * Lets a screen react when it is selected again.
 */
package ru.calvovel.search.ui

interface ReselectionListener {
    fun onReselected()
}
