/*
 * Renders and edits one new-card payment form inside a RecyclerView delegate adapter: the adapter
 * inflates the binding and builds a CardInfoHolder, and every bind goes to bindInfo. The holder
 * keeps the latest CardInfoData. Each field's text or check listener copies it with the changed
 * field, stores it through updateCardViewHolderData and then passes it to the data-changed
 * callback, so the owner receives the updated copy. Errors appear two ways: focus-loss listeners
 * validate a field locally, and bindInfo applies Validatable.Invalid values pushed back in the
 * model. Error display can request focus and call the focus callback, while focus gain or fresh
 * typing resets a field to its default look.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import java.util.concurrent.atomic.AtomicReference
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.ItemCardPaymentCardInfoBinding
import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.NewCardPaymentFragment.Companion.setDefaultTextColor
import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.NewCardPaymentFragment.Companion.setErrorTextColor
import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.NewCardPaymentFragment.Companion.setTextAndHintColor
import ru.calvovel.android.checkout.presentation.model.Validatable
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.utils.compareAndSet
import ru.calvovel.android.design.resolveColorInt

/**
 * Passes the validation helper and both callbacks unchanged to every holder it creates. The class
 * token given to DelegateAdapter ties this delegate to CardInfoData items.
 */
class CardInfoAdapter(
    private val cardInfoValidationHelper: CardInfoValidationHelper,
    private val focusCallback: () -> Unit,
    private val cardDataChangedCallback: (CardInfoData) -> Unit,
) : DelegateAdapter<CardInfoData, CardInfoAdapter.CardInfoHolder>(CardInfoData::class.java) {
    /**
     * Owns all listeners for one form. They are attached once in init, so a rebind changes only
     * cardInfoData and the views, never the listeners.
     */
    class CardInfoHolder(
        val binding: ItemCardPaymentCardInfoBinding,
        private val cardInfoValidationHelper: CardInfoValidationHelper,
        private val onViewHasFocusCallback: () -> Unit,
        private val dataChangedCallback: (CardInfoData) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Drawable of the brand last detected from the number. While it is still the generic card
         * icon, error and default states retint the icon; a detected brand keeps its own colors.
         */
        private var iconResId = R.drawable.ic_payment_new_card
        /**
         * Set by bindInfo and copied by every text listener, so bindInfo must run before the user
         * can edit, or the lateinit read throws.
         */
        private lateinit var cardInfoData: CardInfoData

        init {
            val context = binding.root.context
            // Generic gray tint applied to both icons until detectPaymentSystem picks a brand.
            val colorStateList = ColorStateList.valueOf(context.resolveColorInt(R.attr.colorContentGray2))
            with(binding) {
                cardNumberIcon.imageTintList = colorStateList
                cardPaymentSystem.imageTintList = colorStateList
                // Tapping the arrow moves focus to the date; the number listener also clicks it
                // programmatically to advance automatically.
                cardNumberNext.setOnClickListener {
                    cardDate.requestFocus()
                }
                // In the input-mask library's syntax, 0 is a required digit and 9 an optional one.
                // maskFilled therefore turns true after 16 digits, and up to 3 more digits are
                // accepted; extractedValue holds the digits without the mask's spaces.
                cardNumber.addTextChangedListener(
                    MaskedTextChangedListener(
                        cardMask,
                        false,
                        cardNumber,
                        null,
                        object : MaskedTextChangedListener.ValueListener {

                            // Belongs to this one listener instance. Focus jumps to the date only
                            // the first time a full, valid number appears; later valid states just
                            // show the arrow.
                            var firstly = true

                            override fun onTextChanged(
                                maskFilled: Boolean,
                                extractedValue: String,
                                formattedValue: String,
                                tailPlaceholder: String,
                            ) {
                                // Clears any earlier red state first so each keystroke is judged
                                // fresh; the invalid branch below may recolor the text again.
                                showDefaultCardNumberState()
                                val validatable = cardInfoValidationHelper.validateCardNumber(extractedValue)
                                // Validity is acted on only for a full mask; a partial number
                                // hides the arrow without showing an error.
                                if (maskFilled) {
                                    if (validatable.isValid) {
                                        if (firstly) {
                                            binding.cardNumberNext.performClick()
                                            binding.cardNumberNext.isVisible = true
                                            firstly = false
                                        } else {
                                            binding.cardNumberNext.isVisible = true
                                        }
                                    } else {
                                        binding.cardNumberNext.isVisible = false
                                        // Only the text turns red here; the error message stays
                                        // hidden until focus leaves the field.
                                        binding.cardNumber.setTextColor(binding.root.context.resolveColorInt(R.attr.colorError))

                                    }
                                } else {
                                    binding.cardNumberNext.isVisible = false
                                }
                                // Brand detection runs on every change, partial or full, so the
                                // icon updates as the first digits arrive.
                                iconResId = detectPaymentSystem(extractedValue.replace(" ", ""))
                                binding.cardPaymentSystem.setImageResource(iconResId)
                                binding.cardNumberIcon.setImageResource(iconResId)
                                // A full mask stores the helper's result for the digits. A partial
                                // one stores the formatted text, spaces included, as Valid, so the
                                // owner sees no error yet.
                                updateCardViewHolderData(
                                    cardInfoData.copy(
                                        cardNumber = if (maskFilled) {
                                            validatable
                                        } else {
                                            Validatable.Valid(formattedValue)
                                        }
                                    )
                                )
                                dataChangedCallback(cardInfoData)
                            }
                        },
                    )
                )
                // Collapsed summary row: tapping it restores the full number field and icon and
                // puts the cursor back in the number.
                cardNumberShortLayout.setOnClickListener {
                    cardNumberShortLayout.isVisible = false
                    cardNumber.isVisible = true
                    cardNumberIconLayout.isVisible = true
                    cardNumber.requestFocus()
                }
                // A mutable reference handed to the date watcher below, together with this holder.
                val previousDateText = AtomicReference<String?>("")
                cardDate.addTextChangedListener(
                    CardInfoAdapterCardInfoHolderSpecialInlinedAddTextChangedListenerDefaultClosure(
                        previousDateText,
                        this@CardInfoHolder,
                    )
                )
                cardCvv.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        showDefaultCardCvvState()

                        // Reads the field itself rather than s; a null text counts as empty.
                        val inputCvvNumber = binding.cardCvv.text ?: ""

                        // At exactly three characters, the move to the username field is posted to
                        // the root view's queue, so it runs only after this watcher and the other
                        // text listeners have returned.
                        if (inputCvvNumber.length == cardCvvLength) {
                            binding.root.post(CardUsernameFocusRunnable(this@CardInfoHolder))
                        }
                    }
                })

                cardUsername.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Typing clears the username error only once the text passes validation;
                        // an invalid name keeps its error until it is fixed.
                        if (cardInfoValidationHelper.validateCardHolder(s?.toString() ?: "") is Validatable.Valid) {
                            showDefaultUsernameState()
                        }
                    }
                })

                userEmail.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Any edit restores the default email look and helper text, even if the
                        // new text is still invalid.
                        showDefaultEmailState()
                    }
                })

                // Leaving the number field validates the whole field text. On failure it shows the
                // matching message and pulls focus back to the field; entering the field clears
                // the error look.
                cardNumber.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        showDefaultCardNumberState()
                    } else {
                        cardInfoValidationHelper.validateCardNumber(cardNumber.text.toString()).run {
                            if (this is Validatable.Invalid) {
                                when (error) {
                                    CardInfoData.Failure.Empty -> showCardNumberError(R.string.card_payment_empty_number, true)
                                    CardInfoData.Failure.WrongData -> showCardNumberError(R.string.card_payment_invalid_number, true)
                                }
                            }
                        }
                    }
                }

                cardDate.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        showDefaultDateState()
                    } else {
                        // On an invalid date, the number collapses to its last four digits before
                        // the date error shows. When the number's validated data is null, the run
                        // block returns early and neither step happens.
                        cardInfoValidationHelper.validateCardDate(cardDate.text.toString()).run {
                            if (this is Validatable.Invalid) {
                                showMaskedCardNumber(cardInfoValidationHelper.validateCardNumber(cardNumber.text.toString()).data ?: return@run)
                                showDateError(focus = true)
                            }
                        }
                    }
                }

                cardCvv.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        showDefaultCardCvvState()
                    } else {
                        // Same as the date: collapse the number, then flag the CVV, and skip both
                        // when the number's validated data is null.
                        cardInfoValidationHelper.validateCvv(cardCvv.text.toString()).run {
                            if (this is Validatable.Invalid) {
                                showMaskedCardNumber(cardInfoValidationHelper.validateCardNumber(cardNumber.text.toString()).data ?: return@run)
                                showCvvError(true)
                            }
                        }
                    }
                }

                userEmail.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        showDefaultEmailState()
                    } else {
                        // Empty and malformed email get different messages; both request focus
                        // back to the email field.
                        cardInfoValidationHelper.validateEmail(userEmail.text.toString()).run {
                            if (this is Validatable.Invalid) {
                                when (error) {
                                    CardInfoData.Failure.Empty -> showEmailError(R.string.card_payment_empty_email, true)
                                    CardInfoData.Failure.WrongData -> showEmailError(R.string.card_payment_incorrect_email, true)
                                }
                            }
                        }
                    }
                }



                // Second date listener, run after the one added above. A length under five counts
                // as unfinished and is stored Valid, for example four typed characters, while five
                // or more are checked by the helper.
                binding.cardDate.doAfterTextChanged { text ->
                    if (text != null) {
                        val value = text.toString()
                        updateCardViewHolderData(
                            cardInfoData.copy(
                                date = if (value.length >= 5) {
                                    cardInfoValidationHelper.validateCardDate(value)
                                } else {
                                    Validatable.Valid(value)
                                }
                            )
                        )
                        dataChangedCallback(cardInfoData)
                    }
                }

                // The CVV is always stored Valid while typing; an Invalid CVV can only arrive
                // through bindInfo.
                binding.cardCvv.doAfterTextChanged { text ->
                    if (text != null) {
                        val value = text.toString()
                        updateCardViewHolderData(
                            cardInfoData.copy(
                                cvv = Validatable.Valid(value),
                            )
                        )
                        dataChangedCallback(cardInfoData)
                    }
                }

                // An empty holder name is stored Valid, so clearing the field raises no error; any
                // other text is validated.
                binding.cardUsername.doAfterTextChanged { text ->
                    if (text != null) {
                        val value = text.toString()
                        updateCardViewHolderData(
                            cardInfoData.copy(
                                cardHolder = if (value.isNotEmpty()) {
                                    cardInfoValidationHelper.validateCardHolder(value)
                                } else {
                                    Validatable.Valid(value)
                                }
                            )
                        )
                        dataChangedCallback(cardInfoData)
                    }
                }

                // Email is stored Valid while typing, like the CVV; its checks run on focus loss
                // and on bind.
                binding.userEmail.doAfterTextChanged { text ->
                    if (text != null) {
                        val value = text.toString()
                        updateCardViewHolderData(
                            cardInfoData.copy(
                                userEmail = Validatable.Valid(value),
                            )
                        )
                        dataChangedCallback(cardInfoData)
                    }
                }

                // The checkbox change goes through the same copy, store and notify path as the
                // text fields.
                saveCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    updateCardViewHolderData(cardInfoData.copy(shouldSaveCard = isChecked))
                    dataChangedCallback(cardInfoData)
                }
            }
        }

        /**
         * Only replaces the stored model and changes no view, so the listeners use it to keep
         * cardInfoData current without re-rendering.
         */
        internal fun updateCardViewHolderData(cardInfoData: CardInfoData) {
            this.cardInfoData = cardInfoData
        }

        /**
         * Marks the shared number, date and CVV container and the number text red. The generic
         * icon is tinted red, but a brand icon keeps its colors. The message text is always set,
         * but it is shown, focus taken and the focus callback fired only when focus is true.
         */
        private fun showCardNumberError(
            @StringRes messageRes: Int,
            focus: Boolean,
        ) {
            val context = binding.root.context
            val errorColor = context.resolveColorInt(R.attr.colorError)
            with(binding) {
                cardNumberLayout.setBackgroundResource(R.drawable.error_rounded_stroke)
                cardNumber.run {
                    setTextAndHintColor(errorColor)
                }
                if (iconResId == R.drawable.ic_payment_new_card) {
                    cardNumberIcon.imageTintList = ColorStateList.valueOf(errorColor)
                }
                cardNumberError.setText(messageRes)
                if (focus) {
                    cardNumber.requestFocus()
                    cardNumberError.isVisible = true
                    onViewHasFocusCallback()
                }
            }
        }

        /**
         * Uses the same container as the number, so a date error reddens the whole card row. The
         * message view and focus depend on focus.
         */
        internal fun showDateError(focus: Boolean) {
            with(binding) {
                cardNumberLayout.setBackgroundResource(R.drawable.error_rounded_stroke)
                cardDate.setErrorTextColor()
                if (focus) {
                    cardDate.requestFocus()
                    cardDateError.isVisible = true
                    onViewHasFocusCallback()
                }
            }
        }

        /**
         * Resets the shared container to the default stroke, which also clears a red stroke left
         * by a number or CVV error.
         */
        internal fun showDefaultDateState() {
            with(binding) {
                cardNumberLayout.setBackgroundResource(R.drawable.white_rounded_stroke)
                cardDate.setDefaultTextColor()
                cardDateError.isGone = true
            }
        }

        private fun showCvvError(focus: Boolean) {
            with(binding) {
                cardNumberLayout.setBackgroundResource(R.drawable.error_rounded_stroke)
                cardCvv.setErrorTextColor()
                if (focus) {
                    cardCvv.requestFocus()
                    cardCvvError.isVisible = true
                    onViewHasFocusCallback()
                }
            }
        }

        /**
         * Collapses the number field into its last four characters formatted with
         * cardNumberFormat; for example, 4111111111111111 becomes **1111. A value shorter than
         * four is shown whole. The date and CVV rows are made visible, and the number error is
         * hidden.
         */
        private fun showMaskedCardNumber(verifiedCardNumber: String) {

            with(binding) {
                cardNumberLayout.setBackgroundResource(R.drawable.white_rounded_stroke)
                cardNumberError.isGone = true
                val startIndex = (verifiedCardNumber.length - 4).coerceAtLeast(0)
                cardNumberShort.text = String.format(
                    cardNumberFormat,
                    verifiedCardNumber.substring(startIndex, verifiedCardNumber.length),
                )
                cardNumber.isGone = true
                cardNumberIconLayout.isGone = true
                cardNumberShortLayout.isVisible = true
                cardDateLayout.isVisible = true
                cardCvvLayout.isVisible = true
            }
        }

        internal fun showDefaultCardCvvState() {
            with(binding) {
                cardNumberLayout.setBackgroundResource(R.drawable.white_rounded_stroke)
                cardCvv.setDefaultTextColor()
                cardCvvError.isGone = true
            }
        }

        /**
         * The email error view doubles as helper text: the default state recolors it and restores
         * the default message rather than hiding it.
         */
        internal fun showDefaultEmailState() {
            with(binding) {
                userEmail.setBackgroundResource(R.drawable.white_rounded_stroke)
                userEmail.setDefaultTextColor()
                userEmailError
                    .setTextColor(root.context.resolveColorInt(R.attr.colorContentPrimary))
                userEmailError.setText(R.string.card_payment_order_to_email)
            }
        }

        private fun showDefaultUsernameState() {
            with(binding) {
                cardUsername.setBackgroundResource(R.drawable.white_rounded_stroke)
                cardUsername.setDefaultTextColor()
                cardUsernameError.isGone = true
            }
        }

        /**
         * Counterpart of showCardNumberError: default text color, default stroke and hidden
         * message. The gray tint comes back only when no brand is detected.
         */
        private fun showDefaultCardNumberState() {
            binding.cardNumber.setDefaultTextColor()
            with(binding.cardNumberLayout) {
                setBackgroundResource(R.drawable.white_rounded_stroke)
                if (iconResId == R.drawable.ic_payment_new_card) { // do not override icon for detected payment system
                    binding.cardNumberIcon.imageTintList = ColorStateList.valueOf(binding.root.context.resolveColorInt(R.attr.colorContentGray2))
                }
                binding.cardNumberError.isGone = true
            }
        }

        /**
         * Chooses the brand icon from the leading digits. The ranges compare strings, which for
         * equal-length digit strings follows numeric order: 2300 lies between 2221 and 2720, and
         * 2203 between 2200 and 2204. The length checks keep substring in bounds, so three or
         * fewer characters starting with 2, or two or fewer starting with 5, give the generic
         * icon. As a side effect it sets both icons' tint: gray for the generic icon, none for a
         * brand.
         */
        private fun detectPaymentSystem(cardNumber: String): Int {
            val iconResId = when {
                cardNumber.startsWith("4") -> R.drawable.ic_visa
                cardNumber.startsWith("2") -> {
                    when {
                        cardNumber.length > 3 -> {
                            when {
                                cardNumber.substring(0, 4) in "2221".."2720" -> R.drawable.ic_master_card
                                cardNumber.substring(0, 4) in "2200".."2204" -> R.drawable.ic_mir
                                else -> R.drawable.ic_payment_new_card
                            }
                        }
                        else -> R.drawable.ic_payment_new_card
                    }
                }
                cardNumber.startsWith("5") -> {
                    when {
                        cardNumber.length > 2 && cardNumber.substring(0, 2) in "51".."55" -> R.drawable.ic_master_card
                        else -> R.drawable.ic_payment_new_card
                    }
                }
                else -> R.drawable.ic_payment_new_card
            }

            with(binding) {
                val colorStateList = if (iconResId == R.drawable.ic_payment_new_card) {
                    ColorStateList.valueOf(root.context.resolveColorInt(R.attr.colorContentGray2))
                } else {
                    null
                }
                cardPaymentSystem.imageTintList = colorStateList
                cardNumberIcon.imageTintList = colorStateList
            }

            return iconResId
        }

        /**
         * Unlike the number error, the message text is replaced only when focus is true; otherwise
         * the view keeps its current text but turns red.
         */
        private fun showEmailError(
            @StringRes messageRes: Int,
            focus: Boolean,
        ) {
            val context = binding.root.context
            val errorColor = context.resolveColorInt(R.attr.colorError)
            with(binding) {
                userEmail.setBackgroundResource(R.drawable.error_rounded_stroke)
                userEmail.setTextAndHintColor(errorColor)
                userEmailError.setTextColor(errorColor)
                if (focus) {
                    userEmail.requestFocus()
                    userEmailError.setText(messageRes)
                    onViewHasFocusCallback()
                }
            }
        }

        /**
         * Applies the fields flagged in any CardInfoData.Payload. With no payload, every field is
         * refreshed.
         */
        fun bindInfo(
            cardInfoData: CardInfoData,
            payloads: List<DelegateAdapterItem.Payloadable>,
        ) {
            // Stored before any view is written, so any listener those writes trigger copies this
            // model.
            this.cardInfoData = cardInfoData
            // Payloads of other types are ignored. Several CardInfoData payloads merge by OR, so
            // one flagging the number and one flagging the CVV refresh both.
            val payload = payloads.filterIsInstance<CardInfoData.Payload>()
                .reduceOrNull { a, b ->
                    CardInfoData.Payload(
                        a.cardNumber || b.cardNumber, a.date || b.date, a.cvv || b.cvv,
                        a.userEmail || b.userEmail, a.cardHolder || b.cardHolder,
                        a.shouldSaveCard || b.shouldSaveCard
                    )
                } ?: CardInfoData.Payload.all()
            with(binding) {

                // Invalid values handled here come from the owner; the number error takes focus
                // through showCardNumberError.
                if (payload.cardNumber) {
                    cardNumber.compareAndSet(cardInfoData.cardNumber.data)
                    with(cardInfoData.cardNumber) {
                        when (this) {
                            is Validatable.Invalid -> {
                                cardNumberError.isVisible = true
                                when (error) {
                                    CardInfoData.Failure.Empty -> showCardNumberError(R.string.card_payment_empty_number, true)
                                    CardInfoData.Failure.WrongData -> showCardNumberError(R.string.card_payment_invalid_number, true)
                                }
                            }

                            is Validatable.Valid -> showDefaultCardNumberState()
                        }
                    }
                }
                // An invalid date collapses the number to its summary before flagging the date; a
                // valid one only resets the date look.
                if (payload.date) {
                    cardDate.compareAndSet(cardInfoData.date.data)
                    with(cardInfoData.date) {
                        if (this is Validatable.Invalid) {
                            val cardNumber = cardInfoData.cardNumber.data
                            showMaskedCardNumber(cardNumber)
                            showDateError(true)
                        } else {
                            showDefaultDateState()
                        }
                    }
                }

                // Same order as the date: an invalid CVV collapses the number first, then shows
                // the CVV error with focus.
                if (payload.cvv) {
                    cardCvv.compareAndSet(cardInfoData.cvv.data)
                    with(cardInfoData.cvv) {
                        when (this) {
                            is Validatable.Invalid -> {
                                showMaskedCardNumber(cardInfoData.cardNumber.data)
                                showCvvError(true)
                            }

                            is Validatable.Valid -> showDefaultCardCvvState()
                        }
                    }
                }

                // Holder errors always use the single invalid-username message, whatever the
                // failure kind.
                if (payload.cardHolder) {
                    cardUsername.compareAndSet(cardInfoData.cardHolder.data)
                    with(cardInfoData.cardHolder) {
                        when (this) {
                            is Validatable.Invalid -> {
                                showCardHolderError(R.string.card_payment_invalid_username, true)
                            }

                            is Validatable.Valid -> showDefaultUsernameState()
                        }
                    }
                }

                // Email has no Valid branch here: a valid email leaves the field's current look,
                // which typing and focus gain reset.
                if (payload.userEmail) {
                    userEmail.compareAndSet(cardInfoData.userEmail.data)
                    with(cardInfoData.userEmail) {
                        if (this is Validatable.Invalid) {
                            when (error) {
                                CardInfoData.Failure.Empty -> {
                                    showEmailError(R.string.card_payment_empty_email, true)
                                }

                                CardInfoData.Failure.WrongData -> {
                                    showEmailError(R.string.card_payment_incorrect_email, true)
                                }
                            }
                        }
                    }
                }

                if (payload.shouldSaveCard) {
                    saveCheckBox.compareAndSet(cardInfoData.shouldSaveCard)
                }

                // Visibility is set on every bind, whatever the payload flags.
                saveCheckBox.isVisible = cardInfoData.showUseCardForFuturePayments
            }
        }

        /**
         * Requests focus, sets the message and fires the focus callback only while the username
         * field is visible; the red stroke and text color apply either way.
         */
        private fun showCardHolderError(messageRes: Int, focus: Boolean) {
            with(binding) {
                cardUsername.setBackgroundResource(R.drawable.error_rounded_stroke)
                cardUsername.setErrorTextColor()
                if (cardUsername.isVisible) {
                    cardUsername.requestFocus()
                    cardUsernameError.setText(messageRes)
                    cardUsernameError.isVisible = true
                    onViewHasFocusCallback()
                }
            }
        }

        /**
         * cardMask feeds the number listener, cardCvvLength the CVV auto-advance and
         * cardNumberFormat the collapsed number summary.
         */
        companion object {
            private const val cardCvvLength = 3
            private const val dateMinLength = 2
            private const val cardNumberFormat = "**%s"
            private const val cardMask = "[0000] [0000] [0000] [0000] [999]"
            private const val DATE_MAX_LENGTH = 5
            private const val MONTH_COUNT = 12
        }
    }

    /**
     * Inflates without attaching to the parent; RecyclerView attaches the item root itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemCardPaymentCardInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardInfoHolder(binding, cardInfoValidationHelper, focusCallback, cardDataChangedCallback)
    }

    override fun bindViewHolder(
        model: CardInfoData,
        viewHolder: CardInfoHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads pass through unchanged so bindInfo can limit the refresh to the flagged fields.
        viewHolder.bindInfo(model, payloads)
    }
}
