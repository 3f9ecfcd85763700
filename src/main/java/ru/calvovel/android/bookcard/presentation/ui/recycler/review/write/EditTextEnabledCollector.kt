/*
 * Flow collector that enables or disables the wrapped text field to match each emitted Boolean
 * value.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import com.google.android.material.textfield.TextInputEditText

import kotlinx.coroutines.flow.FlowCollector

class EditTextEnabledCollector(private val editText: TextInputEditText) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        editText.isEnabled = value
    }
}
