/*
 * Declares a single no-argument callback for reacting to fragment selection.
 */
package ru.calvovel.android.genre

interface FragmentSelectedCallback {
    fun onFragmentSelected()
}
