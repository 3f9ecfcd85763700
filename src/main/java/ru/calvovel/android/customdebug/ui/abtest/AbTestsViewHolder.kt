/*
 * Binds one A/B test row: a switch that reports Click actions and, unless the debug default is
 * boolean, a text field that reports each edit as OnValueChanged. Holders are reused, so bind
 * detaches the previous item's listeners before it sets the new state.
 */
package ru.calvovel.android.customdebug.ui.abtest

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.abtesthub.ABTestValue
import ru.calvovel.android.abtesthub.toStringValue
import ru.calvovel.android.customdebug.databinding.ItemAbTestBinding
import ru.calvovel.android.customdebug.domain.models.AbTestItem

class AbTestsViewHolder(
    private val binding: ItemAbTestBinding,
    private val uiAction: (UiAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Watcher attached for the last bound item, kept so the next bind can detach it.
     */
    var textWatcher: TextWatcher? = null
    fun bind(abTest: AbTestItem) = with(binding) {
        abSwitch.text = abTest.title
        // Detaching first stops the isChecked assignment on a recycled row from sending a Click
        // for the old item.
        abSwitch.setOnCheckedChangeListener(null)
        abSwitch.isChecked = abTest.isChecked
        abSwitch.setOnCheckedChangeListener { _, isChecked ->
            abEditValue.isEnabled = isChecked
            uiAction(UiAction.Click(abTest = abTest, isChecked = isChecked))
        }
        abEditValue.isEnabled = abTest.isChecked
        // Removed before setText so refilling the field does not report the new text against
        // either item.
        textWatcher?.let {
            abEditValue.removeTextChangedListener(it)
        }
        if (abTest.id.defaultValueForDebug !is ABTestValue.BooleanValue) {
            abEditValue.visibility = View.VISIBLE
            abEditValue.setText(abTest.currentValue?.toStringValue())
            with(abEditValue) {
                // For example, a LongValue opens a numeric keyboard and a DoubleValue also allows
                // a decimal point; null or other values fall back to plain text.
                inputType = when (abTest.currentValue) {
                    is ABTestValue.StringValue -> InputType.TYPE_CLASS_TEXT
                    is ABTestValue.LongValue -> InputType.TYPE_CLASS_NUMBER
                    is ABTestValue.DoubleValue -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    else -> InputType.TYPE_CLASS_TEXT
                }
            }
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    uiAction(UiAction.OnValueChanged(abTest = abTest, newValue = abEditValue.text.toString()))
                }
                override fun afterTextChanged(s: Editable?) {}
            }.also { this@AbTestsViewHolder.textWatcher = it }
            abEditValue.addTextChangedListener(textWatcher)
        } else {
            abEditValue.visibility = View.GONE
        }
    }
}
