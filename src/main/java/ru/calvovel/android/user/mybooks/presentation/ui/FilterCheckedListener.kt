/*
 * Passes each filter checkbox change, with its new checked state, to the section view model.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.widget.CompoundButton
import ru.calvovel.android.user.mybooks.presentation.ui.filter.entity.Filter

class FilterCheckedListener (
    private val fragment: SectionFragment
) : CompoundButton.OnCheckedChangeListener
{
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The button's tag must hold a Filter, or this cast throws.
        val tag = buttonView.tag as Filter
        fragment.viewModel.onFilterChanged(tag, isChecked)
    }

}
