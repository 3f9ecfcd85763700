/*
 * Renders one phone-input row in a delegate-based `RecyclerView` list. `createViewHolder` inflates
 * the row and hands the four constructor callbacks to `InputPhoneHolder`. The holder attaches the
 * focus, masked-text and checkbox listeners once, in `init`. `bind` then updates only the parts of
 * the view that the payloads flag. The companion object holds the mask format and the helpers that
 * switch the field between normal and error colours.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import checkout.phone.PhoneCheckedListener
import checkout.phone.PhoneFocusListener
import ru.calvovel.android.checkout.databinding.MobileInputPhoneItemBinding
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.InputPhoneItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.utils.compareAndSet
import ru.calvovel.android.design.R
import ru.calvovel.android.design.resolveColorInt

class InputPhoneAdapter(
    private val openKeyboardCallback: () -> Unit,
    private val scrollChangedCallback: () -> Unit,
    private val phoneChangedCallback: (String) -> Unit,
    private val shouldSaveChangedCallback: (Boolean) -> Unit
) : DelegateAdapter<InputPhoneItem, InputPhoneAdapter.InputPhoneHolder>(
    modelClass = InputPhoneItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = MobileInputPhoneItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InputPhoneHolder(
            binding,
            openKeyboardCallback,
            scrollChangedCallback,
            phoneChangedCallback,
            shouldSaveChangedCallback
        )
    }

    override fun bindViewHolder(
        model: InputPhoneItem,
        viewHolder: InputPhoneHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model, payloads)
    }

    /**
     * `binding` and `shouldSaveChangedCallback` are internal rather than private, so code outside
     * this class in the same module can reach them.
     */
    class InputPhoneHolder(
        internal val binding: MobileInputPhoneItemBinding,
        private val openKeyboardCallback: () -> Unit,
        private val scrollChangedCallback: () -> Unit,
        private val phoneChangedCallback: (String) -> Unit,
        internal val shouldSaveChangedCallback: (Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are attached once per holder, not in `bind`, so rebinding a recycled holder
         * never stacks extra text watchers on `userPhone`.
         */
        init {

            binding.run {

                userPhone.onFocusChangeListener = PhoneFocusListener(this@InputPhoneHolder)
                // Reformats typed input to `PHONE_MASK`; the callback gets `formattedValue`, which
                // includes the mask's fixed characters, not the bare extracted digits.
                MaskedTextChangedListener(
                    format = PHONE_MASK,
                    field = userPhone,
                    valueListener = object : MaskedTextChangedListener.ValueListener {
                        override fun onTextChanged(
                            maskFilled: Boolean,
                            extractedValue: String,
                            formattedValue: String,
                            tailPlaceholder: String
                        ) {
                            phoneChangedCallback(formattedValue)
                        }
                    }
                ).also(userPhone::addTextChangedListener)
                saveCheckBox.setOnCheckedChangeListener(PhoneCheckedListener(this@InputPhoneHolder))
                // Gives the error view default text before any model error is bound.
                userPhoneError.setText(ru.calvovel.android.strings.R.string.incorrect_number_megafon)
            }
        }

        /**
         * Items that are not `InputPhoneItem.Payload` are dropped. If nothing is left,
         * `reduceOrNull` yields null and `Payload.all()` forces a full bind. Example: (phone=true,
         * save=false, error=false) and (false, false, true) merge into (true, false, true), so the
         * phone and error are refreshed and the checkbox is left as is.
         */
        fun bind(model: InputPhoneItem, payloads: List<DelegateAdapterItem.Payloadable>) {

            // Several payloads are merged, so every flagged field is refreshed.
            val payload = payloads.filterIsInstance<InputPhoneItem.Payload>()
                .reduceOrNull { a, b -> InputPhoneItem.Payload(a.phone || b.phone, a.shouldSaveCheckBox || b.shouldSaveCheckBox, a.error || b.error) }
                ?: InputPhoneItem.Payload.all()

            binding.run {
                if (payload.phone) {
                    // A null `phoneNumber` leaves the field's current text in place.
                    model.phoneNumber?.let { newPhoneNumber ->
                        userPhone.compareAndSet(newPhoneNumber)
                    }
                }
                if (payload.error) {
                    // A non-null `errorStringRes` is converted with `toInt()` to a string resource
                    // id. It then shows the error text and switches the field to the error stroke
                    // and colours. It also focuses the field, opens the keyboard and triggers a
                    // scroll.
                    model.errorStringRes?.let { newError ->
                        newError.toInt().also {
                            userPhoneError.setText(it)
                            userPhoneError.visibility = View.VISIBLE
                            userPhone.setBackgroundResource(ru.calvovel.android.checkout.R.drawable.error_rounded_stroke)
                            applyErrorTextColor(userPhone)
                            userPhone.requestFocus()
                            openKeyboardCallback.invoke()
                            scrollChangedCallback.invoke()
                        }
                    } ?: run {
                        userPhoneError.visibility = View.GONE
                        userPhone.setBackgroundResource(ru.calvovel.android.checkout.R.drawable.white_rounded_stroke)
                        applyTextColors(userPhone)
                        scrollChangedCallback.invoke()
                    }
                }
                if (payload.shouldSaveCheckBox) {
                    // Updated only when the checkbox flag is set, either on its own or through a
                    // full bind.
                    saveCheckBox.compareAndSet(model.shouldSavePhone)
                }
            }
        }
    }

    companion object {
        /**
         * Mask format for `MaskedTextChangedListener`: bracketed sections are input slots, and the
         * text outside them is inserted as fixed characters while typing.
         */
        @Deprecated("")
        const val PHONE_MASK = "+7 ([900]) [000]-[00]-[00]"

        /**
         * Resets the text and hint colours to the theme's primary and gray content attributes,
         * undoing `applyErrorTextColor`.
         */
        internal fun applyTextColors(target: EditText) {
            with(target) {
                setTextColor(context.resolveColorInt(R.attr.colorContentPrimary))
                setHintTextColor(context.resolveColorInt(ru.calvovel.android.commons.R.attr.colorContentGray2))
            }
        }

        /**
         * Applies the theme's `colorError` to both the text and the hint, so an empty field is
         * also shown in the error colour.
         */
        private fun applyErrorTextColor(target: EditText) {
            target.context.resolveColorInt(androidx.appcompat.R.attr.colorError).also { color ->
                target.apply {
                    setTextColor(color)
                    setHintTextColor(color)
                }
            }
        }
    }
}
