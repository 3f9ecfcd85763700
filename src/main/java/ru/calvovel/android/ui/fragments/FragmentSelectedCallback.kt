package ru.calvovel.android.ui.fragments

/**
 * Callback for fragment when it is selected.
 */
interface FragmentSelectedCallback {
    /**
     * Called when the implementing fragment becomes the selected one.
     */
    fun onFragmentSelected()
}
