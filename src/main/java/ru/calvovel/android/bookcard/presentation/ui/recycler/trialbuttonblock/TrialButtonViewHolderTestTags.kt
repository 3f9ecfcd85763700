/*
 * Test tag strings for the trial row root and button.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock

object TrialButtonViewHolderTestTags {
	const val TRIAL_BTN_ROOT_TAG = "TRIAL_BTN_ROOT_TAG"
    const val TRIAL_BTN_TAG = "TRIAL_BTN_TAG"
}
