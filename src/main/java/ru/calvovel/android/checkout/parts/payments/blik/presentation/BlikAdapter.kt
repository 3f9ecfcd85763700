/*
 * Shows the single BLIK code item in a RecyclerView: a six-digit code field, a save-card checkbox
 * and an error text. Each holder attaches its listeners once, in init, so user edits, checkbox
 * changes and focus go out through the three callbacks. bindInfo then writes the model's state
 * back into the views. Its payloads decide whether the checkbox, the code part or both are
 * refreshed.
 */
package ru.calvovel.android.checkout.parts.payments.blik.presentation

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.ItemBlikPaymentCardInfoBinding
import ru.calvovel.android.checkout.presentation.model.Validatable
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.utils.compareAndSet
import ru.calvovel.android.core.utils.extensions.dpToPx

class BlikAdapter(
    val codeChangedCallback: (String) -> Unit,
    val checkBoxChangedCallback: (Boolean) -> Unit,
    val focusCallback: () -> Unit
) : DelegateAdapter<BlikCodeData, BlikAdapter.BlikHolder>(
    BlikCodeData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemBlikPaymentCardInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The callbacks are handed to every holder, because the listeners are attached at creation
        // and not on each bind. Rebinding therefore never stacks extra listeners.
        return BlikHolder(binding, codeChangedCallback, checkBoxChangedCallback, focusCallback)
    }

    override fun bindViewHolder(
        model: BlikCodeData,
        viewHolder: BlikHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bindInfo(model, payloads)
    }

    class BlikHolder(
        val binding: ItemBlikPaymentCardInfoBinding,
        private val codeChangedCallback: (String) -> Unit,
        private val checkBoxChangedCallback: (Boolean) -> Unit,
        private val onViewHasFocusCallback: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The field gets six digit cells, and the spacing argument is 12 dp converted to
            // pixels.
            binding.codeInputLayout.setDigitsCount(6, 12.dpToPx())
            binding.codeInputLayout.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit reports the whole current text, not the change alone. A null
                    // Editable is skipped.
                    s?.toString()?.let(codeChangedCallback)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })
            // Only gaining focus is reported; losing focus calls nothing.
            binding.codeInputLayout.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onViewHasFocusCallback()
                }
            }

            binding.rebillCheckBox.setOnCheckedChangeListener { _, isChecked ->
                checkBoxChangedCallback(isChecked)
            }
        }

        fun bindInfo(blikCodeData: BlikCodeData, payloads: List<DelegateAdapterItem.Payloadable>) {
            // Without a specific payload everything is rebound; several payloads are merged
            val payload =
                payloads.filterIsInstance<BlikCodeData.Payload>()
                    .reduceOrNull { a, b -> BlikCodeData.Payload(a.checkBox || b.checkBox, a.code || b.code) }
                    ?: BlikCodeData.Payload.all()

            // Example: payloads [Payload(true, false), Payload(false, true)] merge into
            // Payload(true, true). A list holding only non-BlikCodeData payloads, such as None, is
            // filtered to empty and falls back to all().
            if (payload.checkBox) {
                binding.rebillCheckBox.compareAndSet(blikCodeData.shouldSaveCard)
            }

            if (payload.code) {
                binding.codeInputLayout.compareAndSet(blikCodeData.code.data)

                // The when is exhaustive over the sealed Failure, so any new failure type must get
                // a mapping here. WrongCode uses a fixed string, and backend errors carry their
                // own resource.
                if (blikCodeData.code is Validatable.Invalid) {
                    val error = blikCodeData.code.error
                    val resId = when (error) {
                        BlikCodeData.Failure.WrongCode -> R.string.blik_payment_error_text
                        is BlikCodeData.Failure.BackendCheckCodeError -> error.stringResId
                    }

                    binding.errorTextView.setText(resId)
                    binding.errorTextView.visibility = View.VISIBLE
                    binding.codeInputLayout.showErrorState()
                } else {
                    binding.errorTextView.visibility = View.GONE
                    binding.codeInputLayout.showDefaultState()
                }
            }
        }
    }
}
