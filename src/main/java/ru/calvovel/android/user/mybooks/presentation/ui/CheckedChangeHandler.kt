/*
 * Routes checked-state changes of compound buttons to one of two targets, fixed by which
 * constructor built the handler. The section-screen constructor leaves preferences null and the
 * settings constructor leaves fragment null, so each change is dispatched on whether fragment is
 * set.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.widget.CompoundButton
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment
import ru.calvovel.android.user.mybooks.presentation.ui.filter.entity.Filter

/**
 * Shared checked-change listener: either forwards a filter toggle of the section screen
 * to its view model or stores the debug pay-by-click switch in preferences.
 */
class CheckedChangeHandler: CompoundButton.OnCheckedChangeListener {
    
    /**
     * Non-null only in section-screen mode; its presence is the mode flag read by
     * useForSectionFragment.
     */
    private val fragment: SectionFragment?
    private val preferences: LTPreferences?
    private val useForSectionFragment: Boolean
        get() = fragment != null

    constructor(fragment: SectionFragment) {
        this.fragment = fragment
        preferences = null
    }

    constructor(settingsFragment: ProfileCustomSettingsFragment, preferences: LTPreferences) {
        fragment = null
        this.preferences = preferences
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Mode cannot change after construction, because both fields are vals.
        if (useForSectionFragment)
            onCheckedChangedInSectionFragment(buttonView,isChecked)
        else
            onCheckedChangedInProfileCustomSettingsFragment(buttonView,isChecked)
    }

    private fun onCheckedChangedInSectionFragment(buttonView: CompoundButton, isChecked: Boolean) {
        // The button's tag must hold a Filter; a missing or different tag makes this cast throw.
        val filter = buttonView.tag as Filter
        fragment?.viewModel?.onFilterChanged(filter, isChecked)
    }

    private fun onCheckedChangedInProfileCustomSettingsFragment(buttonView: CompoundButton, isChecked: Boolean) {
        // Each toggle overwrites the same fixed boolean key with the new checked state.
        preferences?.putBoolean("ru.calvovel.android.MEGAFON_USER_DEBUG_PAY_BY_CLICK_IS_ACTIVE", isChecked)
    }
}
