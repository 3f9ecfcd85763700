/*
 * Collects a new bank card and a receipt email for one PurchaseItem, then hands the data to
 * LTPurchaseManager to pay. onViewCreated binds the layout, registers the fragment as purchase,
 * account, keyboard and scroll listener, wires the field watchers, and loads the books and the
 * price shown on both action buttons. Field watchers and focus listeners call the
 * showDefault…State and show…Error methods to switch each field between normal and error styling.
 * submitCardPayment runs when a login attempt succeeds or fails. The purchase callbacks then
 * either save the card and close the screen or hide the progress overlay.
 */
package ru.calvovel.android.ui.purchase.payment.card

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.redmadrobot.inputmask.MaskedTextChangedListener

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import ru.calvovel.android.R
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.extensions.unsafeLazy
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.PurchaseItem
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.databinding.FragmentPaymentNewCardBinding
import ru.calvovel.android.managers.helpers.NetworkChecker
import ru.calvovel.android.network.request.rebils.CardRebill
import ru.calvovel.android.subscription.data.CardValidationService
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.commons.views.provider.KeyboardHeightProvider
import ru.calvovel.android.ui.purchase.order.payment_types.CardPaymentItem
import ru.calvovel.android.ui.purchase.payment.BooksAdapter
import ru.calvovel.android.utils.getFormattedPriceWithDot

/**
 * The fragment is its own delegate for purchases, login results, keyboard height and scroll
 * changes. It registers for all of them in onViewCreated and unregisters in onDestroyView, so
 * callbacks only reach it while a view exists.
 */
class NewCardPaymentFragment : BaseFragment(), LTPurchaseManager.Delegate, ViewTreeObserver.OnScrollChangedListener,
    KeyboardHeightProvider.KeyboardListener, AccountManager.Delegate {

    /**
     * Holds a value only between bind in onViewCreated and the reset in onDestroyView. The
     * non-null binding getter throws outside that window.
     */
    private var _binding: FragmentPaymentNewCardBinding? = null

    internal val binding: FragmentPaymentNewCardBinding
        get() = _binding!!

    /**
     * Filled from the arguments in onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var purchaseItem: PurchaseItem

    val cardValidationService: CardValidationService by inject()

    /**
     * Built from requireActivity() on first access, so the first use must happen while the
     * fragment is attached. onViewCreated and onResume both satisfy this.
     */
    val keyboardHeightProvider: KeyboardHeightProvider by unsafeLazy {
        KeyboardHeightProvider(requireActivity())
    }

    internal val networkChecker: NetworkChecker by inject()
    private val userCardsService: UserCardsService by inject()
    val accountManager: AccountManager by inject()
    private val ltPreferences: LTPreferences by inject()
    val purchaseManager: LTPurchaseManager by inject()
    internal val databaseHelper: DatabaseHelper by inject()

    private val scrollLocation = intArrayOf(0, 0)
    /**
     * Reused on every scroll callback. getLocationInWindow writes x into index 0 and y into index
     * 1, and only index 1 is read.
     */
    private val checkBoxLocation = intArrayOf(0, 0)
    private val buttonLocation = intArrayOf(0, 0)

    companion object {
        // The argument key written here must match the one onViewCreated reads. A fragment created
        // without this factory fails there with IllegalArgumentException.
        @JvmStatic
        fun newInstance(purchaseItem: PurchaseItem): NewCardPaymentFragment = NewCardPaymentFragment().apply {
            arguments = bundleOf(
                "purchaseItemKey" to purchaseItem
            )
        }

        // Restores the normal text and hint colors that setErrorTextColor replaced.
        fun EditText.setDefaultTextColor() {
            setTextColor(ContextCompat.getColorStateList(context, R.color.highEmphasis))
            setHintTextColor(ContextCompat.getColorStateList(context, R.color.mediumEmphasis))
        }

        // Colors both text and hint red, so an empty field also shows the error.
        fun EditText.setErrorTextColor() {
            setTextColor(ContextCompat.getColorStateList(context, R.color.colorError))
            setHintTextColor(ContextCompat.getColorStateList(context, R.color.colorError))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_payment_new_card, container, false)

    /**
     * Delegates and listeners are removed before the binding is cleared. This stops callbacks from
     * reaching a fragment whose views are gone.
     */
    override fun onDestroyView() {
        purchaseManager.removeDelegate(this)
        accountManager.removeDelegate(this)
        keyboardHeightProvider.removeKeyboardListener(this)
        binding?.paymentScrollView?.viewTreeObserver?.removeOnScrollChangedListener(this)
        _binding = null
        super.onDestroyView()
    }

    /**
     * A height of 0 hides the bottom action layout at once. Whatever the height,
     * KeyboardHeightRunnable runs 550 ms later, after the resize has had time to settle.
     */
    override fun onHeightChanged(height: Int) {
        if (height == 0) {
            binding?.actionButtonBottomLayout?.isInvisible = true
        }
        view?.postDelayed(KeyboardHeightRunnable(this), 550L)
    }

    /**
     * Undoes what onResume set: the bottom navigation reappears and the window drops the resize
     * soft-input mode (0). This keeps other screens unaffected.
     */
    override fun onPause() {
        activity?.findViewById<View>(R.id.bottom_navigation)?.isVisible = true
        activity?.window?.setSoftInputMode(0)
        keyboardHeightProvider.onPause()
        super.onPause()
    }

    /**
     * The saved item is built from the masked text, spaces included. For "4111 1111 1111 1111" the
     * length is over 4, so "1111" is used. Text of 4 characters or fewer saves nothing. If the
     * view is already gone, this step is skipped, but the result and back navigation still happen.
     */
    override fun onPurchaseComplete(itemId: Long, type: PurchaseItem.ItemType?) {
        view?.let {
            val cardNumber = binding?.cardNumber?.text?.toString().orEmpty()
            val cardRebillHash = cardNumber.takeIf { it.length > 4 }
            cardRebillHash?.let {
                val lastFourDigits = cardNumber.substring(cardNumber.length - 4, cardNumber.length)
                // the last four digits stand for both the card id and the cryptogram
                val dummyCryptogram = lastFourDigits
                userCardsService.setSavedPaymentItem(
                    CardPaymentItem(
                        CardRebill(lastFourDigits, dummyCryptogram)
                    )
                )
            }
        }
        // An empty bundle under "cardResultKey" only signals completion to whoever listens for
        // that key. The screen then closes through the back action.
        activity?.supportFragmentManager?.setFragmentResult(
            "cardResultKey", bundleOf()
        )
        activity?.onBackPressed()
    }

    /**
     * Hides the overlay that submitCardPayment showed, so the user can edit the fields and try
     * again.
     */
    override fun onPurchaseFail(itemId: Long, type: PurchaseItem.ItemType?) {
        binding?.newCardPaymentProgress?.isVisible = false
    }

    override fun onPurchaseStart(itemId: Long, type: PurchaseItem.ItemType?) {
        // do nothing
    }

    /**
     * Resize mode lets the layout shrink above the keyboard. The bottom navigation is hidden while
     * this screen is in front.
     */
    override fun onResume() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        activity?.findViewById<View>(R.id.bottom_navigation)?.isGone = true
        keyboardHeightProvider.onResume()
        super.onResume()
    }

    // The bottom action button is shown while the save checkbox is covered by it
    override fun onScrollChanged() {
        view?.let {
            binding?.saveCheckBox?.getLocationInWindow(checkBoxLocation)
            binding?.actionButtonBottomLayout?.getLocationInWindow(buttonLocation)
            // Example: the checkbox top is at y=900 with height 40, giving 940. The button layout
            // top is at 930, so 940 >= 930 and the bottom button is shown.
            val bottomCheckboxY = checkBoxLocation[1] + (binding?.saveCheckBox?.height ?: 0)
            val bottomButtonLayoutY = buttonLocation[1]
            if (bottomCheckboxY >= bottomButtonLayoutY) {
                binding?.actionButtonBottomLayout?.isVisible = true
            } else {
                binding?.actionButtonBottomLayout?.isInvisible = true
            }
        }
    }

    override fun onStartCheckPayment(itemId: Long, type: PurchaseItem.ItemType?) {
        // do nothing
    }

    /**
     * Registration order matters only in that the binding must exist before any listener touches
     * views. Every listener here reads the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPaymentNewCardBinding.bind(view)
        // A missing or null argument fails fast here, before any view is wired to a purchase.
        purchaseItem = arguments?.getParcelable<PurchaseItem>("purchaseItemKey")
            ?: throw IllegalArgumentException("purchaseItem must not be null")
        binding.run {
            tbPaymentNewCard.setNavigationOnClickListener(NavigationClickListener(this@NewCardPaymentFragment))
            paymentScrollView.viewTreeObserver.addOnScrollChangedListener(this@NewCardPaymentFragment)
            keyboardHeightProvider.addKeyboardListener(this@NewCardPaymentFragment)
            accountManager.addDelegate(this@NewCardPaymentFragment)
            purchaseManager.addDelegate(this@NewCardPaymentFragment)

            val defaultCardIconTint =
                ContextCompat.getColorStateList(view.context, ru.calvovel.android.R.color.mediumEmphasis)
            cardNumberIcon.imageTintList = defaultCardIconTint
            cardPaymentSystem.imageTintList = defaultCardIconTint

            cardNumber.onFocusChangeListener = CardNumberFocusListener(this@NewCardPaymentFragment)
            cardDate.onFocusChangeListener = DateFocusListener(this@NewCardPaymentFragment)
            cardCvv.onFocusChangeListener = CvvFocusListener(this@NewCardPaymentFragment)
            userEmail.onFocusChangeListener = EmailFocusListener(this@NewCardPaymentFragment)

            cardNumberNext.setOnClickListener(NextClickListener(this@NewCardPaymentFragment, view))

            // With this inputmask pattern, 0 is a required digit and 9 an optional one. maskFilled
            // turns true once the 16 required digits are typed, whatever follows.
            cardNumber.addTextChangedListener(
                MaskedTextChangedListener(
                    format = "[0000] [0000] [0000] [0000] [999]",
                    autocomplete = false,
                    field = cardNumber,
                    listener = null,
                    valueListener = object : MaskedTextChangedListener.ValueListener {
                        // This flag makes the first valid fill advance automatically through
                        // cardNumberNext. Later valid fills, such as after the user edits the
                        // number, only show the button again.
                        var firstly = true

                        override fun onTextChanged(
                            maskFilled: Boolean,
                            extractedValue: String,
                            formattedValue: String
                        ) {
                            // Each change first clears any error styling. If the full number fails
                            // validation, red text is applied again just below.
                            showDefaultCardNumberState()

                            if (maskFilled) {
                                val isValid = cardValidationService.isCardNumberValid(extractedValue)
                                if (isValid) {
                                    if (firstly) {
                                        cardNumberNext.performClick()
                                        cardNumberNext.isVisible = true
                                        firstly = false
                                    } else {
                                        cardNumberNext.isVisible = true
                                    }
                                } else {
                                    cardNumberNext.isGone = true
                                    cardNumber.setTextColor(
                                        ContextCompat.getColorStateList(view.context, R.color.colorError)
                                    )
                                }
                            } else {
                                cardNumberNext.isGone = true
                            }
                            // The icon and tint are recomputed on every keystroke, including
                            // partial numbers, so the logo can appear before the mask is filled.
                            val cardExceptPrefix = extractedValue.replace(" ", "")
                            val iconRes = getCardSystemIcon(cardExceptPrefix)
                            cardPaymentSystem.setImageResource(iconRes)
                            cardNumberIcon.setImageResource(iconRes)
                        }
                    }
                )
            )

            cardNumberShortLayout.setOnClickListener(ShortCardClickListener(this@NewCardPaymentFragment, view))

            // Starts as an empty string and is shared with the date watcher instance built just
            // below.
            val currentExpiration = AtomicReference<String?>("")
            cardDate.addTextChangedListener(
                NewCardPaymentFragmentOnViewCreatedInlinedAddTextChangedListenerDefaultClosure(
                    currentExpiration,
                    this@NewCardPaymentFragment
                )
            )

            cardCvv.addTextChangedListener(
                object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // not implemented
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // not implemented
                    }

                    override fun afterTextChanged(s: Editable?) {
                        showDefaultCardCvvState()
                        val cvv: CharSequence = binding.cardCvv.text ?: ""
                        // The runner is posted rather than called directly, so it runs after this
                        // text change finishes. It fires only when the length is exactly 3.
                        if (cvv.length == 3) {
                            view.post(CardUsernameFocusRunner(this@NewCardPaymentFragment))
                        }
                    }
                })

            cardUsername.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // not implemented
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // not implemented
                }

                override fun afterTextChanged(s: Editable?) {
                    showDefaultUsernameState()
                }
            })

            // The text is set before the watcher is attached. Prefilling the account email
            // therefore does not call showDefaultEmailState.
            val email = accountManager.getUser()?.email.orEmpty()
            userEmail.setText(email)
            userEmail.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // not implemented
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // not implemented
                }

                override fun afterTextChanged(s: Editable?) {
                    showDefaultEmailState()
                }
            })

            val booksAdapter = BooksAdapter()
            booksList.layoutManager = LinearLayoutManager(
                view.context,
                RecyclerView.HORIZONTAL,
                false
            )
            booksList.adapter = booksAdapter

            // Runs on the view's main-thread scope. Only the per-id lookups are moved to the IO
            // dispatcher.
            lifecycleScope.launch {
                if (!this@NewCardPaymentFragment::purchaseItem.isInitialized) {
                    return@launch
                }
                // One async job runs per id, so the lookups happen concurrently. awaitAll returns
                // their results in the same order as allIds.
                val books = purchaseItem.allIds.map { id ->
                    lifecycleScope.async(
                        Dispatchers.IO,
                        block = NewCardPaymentFragmentOnViewCreatedBooksClosure13x1x1(this@NewCardPaymentFragment, id)
                    )
                }.awaitAll()
                booksAdapter.showBooks(books)
                view.post(ViewPostRunnable(this@NewCardPaymentFragment))
                val user = accountManager.getUser()
                // Example: finalPrice 300, correctRealBalance 100 and a bonus write-off of 50 give
                // 150. That value is formatted and shown in the price label and both action
                // buttons. A missing user counts as zero balance.
                val bonusWriteOff =
                    purchaseManager.maxPossibleAmountOfBonus(user?.virtualBalance ?: 0f, purchaseItem.finalPrice)
                val calculatedPrice = getFormattedPriceWithDot(
                    purchaseItem.finalPrice - (user?.correctRealBalance ?: 0f) - bonusWriteOff
                )
                tvPrice.text = calculatedPrice
                btnAction.text =
                    "%s %s".format(view.context.getString(R.string.subscription_appy_dialog_button), calculatedPrice)
                btnActionBottom.text =
                    "%s %s".format(view.context.getString(R.string.subscription_appy_dialog_button), calculatedPrice)
            }

            // A single listener instance handles both the inline button and the bottom button, so
            // either one starts the same action.
            ActionClickListener(this@NewCardPaymentFragment).let {
                btnAction.setOnClickListener(it)
                btnActionBottom.setOnClickListener(it)
            }


        }
    }

    override fun userDidLogin() {
       submitCardPayment()
    }

    override fun userDidLogout() {
        // do nothing
    }

    /**
     * For these two error codes only, the attempted login is saved as the pending user email.
     * Payment is submitted whether or not the code matches.
     */
    override fun didFailToLogin(login: String, password: String, errorCode: Int, reason: String) {
        if (errorCode == 101010 || errorCode == 101006) {
            ltPreferences.putString("ru.calvovel.android.PREF_PENDING_USER_EMAIL", login)
        }
        submitCardPayment()
    }

    /**
     * cardNumberLayout frames the number, date and CVV fields together. Resetting any one of them
     * restores the common border.
     */
    internal fun showDefaultCardCvvState() {
        view?.let {
            binding?.run {
                cardNumberLayout.setBackgroundResource(R.drawable.white_rounded_stroke)
                cardCvv.setDefaultTextColor()
                cardCvvError.isVisible = false
            }
        }
    }

    internal fun showDefaultCardDateState() {
        view?.let {
            binding?.run {
                cardNumberLayout.setBackgroundResource(R.drawable.white_rounded_stroke)
                cardDate.setDefaultTextColor()
                cardDateError.isVisible = false
            }
        }
    }

    internal fun showDefaultCardNumberState() {
        view?.let {
            binding?.run {
                cardNumber.setDefaultTextColor()
                cardNumberLayout.setBackgroundResource(R.drawable.white_rounded_stroke)
                cardNumberIcon.imageTintList = ContextCompat.getColorStateList(
                    it.context,
                    ru.calvovel.android.R.color.mediumEmphasis
                )
                cardNumberError.isVisible = false
            }
        }
    }

    internal fun showDefaultEmailState() {
        view?.let {
            binding?.run {
                userEmail.setBackgroundResource(R.drawable.white_rounded_stroke)
                userEmail.setDefaultTextColor()
                userEmailError.setTextColor(ContextCompat.getColorStateList(it.context, R.color.highEmphasis))
                // userEmailError also serves as the normal hint. The default state gives it back
                // the order-to-email text in the regular color, not just hiding it.
                userEmailError.setText(ru.calvovel.android.R.string.card_payment_order_to_email)
            }
        }
    }

    internal fun showDefaultUsernameState() {
        view?.let {
            binding?.run {
                cardUsername.setBackgroundResource(R.drawable.white_rounded_stroke)
                cardUsername.setDefaultTextColor()
                cardUsernameError.isVisible = false
            }
        }
    }

    /**
     * Does nothing when the view is gone. Expiry, number and CVV come from the helper getters
     * below, so they are normalised the same way as everywhere else.
     */
    fun submitCardPayment() {
        view?.let {
            val cardDate = getCardExpiry()
            val cardMonth = cardDate.first
            val cardYear = cardDate.second
            val cardNumber = getCardNumber()
            val cardUsername = binding?.cardUsername?.text?.toString().orEmpty()
            val cardCvv = getCardCvv()
            val userEmail = binding?.userEmail?.text?.toString().orEmpty()

            val cardData = LTPurchaseManager.CardPaymentInfo(
                cardNumber,
                cardUsername,
                cardMonth,
                cardYear,
                cardCvv,
                userEmail
            )

            // initCardPurchase is called before the card data is passed to creditCardDelegate. The
            // save checkbox decides whether the card should be remembered.
            purchaseManager.initCardPurchase(purchaseItem)
            purchaseManager.creditCardDelegate.didInputPaymentInfo(cardData, binding.saveCheckBox.isChecked)

            binding?.tvNewCardPaymentProgress?.setText(R.string.payment_please_wait)
            binding?.newCardPaymentProgress?.isVisible = true
        }
    }

    fun getCardNumber() =
        binding?.cardNumber?.text?.toString().orEmpty().replace(" ", "")

    /**
     * Example: "07/26" gives (7, 26). "07" gives (7, 0). Empty or non-numeric parts become 0.
     */
    fun getCardExpiry(): Pair<Int, Int> {
        val date = binding?.cardDate?.text?.toString().orEmpty().split("/")
        return (date.getOrNull(0)?.toIntOrNull() ?: 0) to (date.getOrNull(1)?.toIntOrNull() ?: 0)
    }

    fun getCardCvv() = binding?.cardCvv?.text?.toString().orEmpty()

    /**
     * Picks the icon from the leading digits. Payment system icons are shown untinted, while the
     * generic card icon is tinted. With no view, it returns the generic icon and leaves the tints
     * unchanged.
     */
    @DrawableRes
    fun getCardSystemIcon(cardNumber: String): Int {
        return view?.let { rootView ->
            when {
                cardNumber.startsWith("4") -> R.drawable.ic_visa
                cardNumber.startsWith("2") -> {
                    if (cardNumber.length > 3) {
                        getMasterCardOrMirIcon(cardNumber.substring(0, 4))
                    } else {
                        R.drawable.ic_payment_new_card
                    }
                }

                cardNumber.startsWith("5") -> {
                    // Only the prefixes 51 to 55 get ic_master_card. For example, "56…" falls back
                    // to the generic icon.
                    if (cardNumber.length > 2 && cardNumber.substring(0, 2) in (51..55).map { it.toString() }) {
                        R.drawable.ic_master_card
                    } else {
                        R.drawable.ic_payment_new_card
                    }
                }

                else -> R.drawable.ic_payment_new_card
            }.also {
                // only the generic card icon is tinted, payment system logos keep their colors
                val cardIconTint = if (it == R.drawable.ic_payment_new_card) {
                    ContextCompat.getColorStateList(rootView.context, ru.calvovel.android.R.color.mediumEmphasis)
                } else {
                    null
                }
                binding?.cardPaymentSystem?.imageTintList = cardIconTint
                binding?.cardNumberIcon?.imageTintList = cardIconTint
            }
        } ?: R.drawable.ic_payment_new_card
    }

    /**
     * Expects exactly four digits. Comparing strings of equal length gives the same order as
     * comparing the numbers.
     */
    @DrawableRes
    private fun getMasterCardOrMirIcon(prefix: String): Int {
        return when {
            // Example: "2345" is in 2221–2720, so ic_master_card. "2203" is in 2200–2204, so
            // ic_mir. "2210" matches neither range and falls back to the generic icon.
            prefix >= "2221" && prefix <= "2720" -> {
                R.drawable.ic_master_card
            }

            prefix >= "2200" && prefix <= "2204" -> {
                R.drawable.ic_mir
            }

            else -> R.drawable.ic_payment_new_card
        }
    }

    /**
     * The keyboard is shown first. The scroll is posted so it runs on a later main-thread pass,
     * after showKeyboard returns.
     */
    fun scrollToView(viewToScroll: View) {
        view?.let {
            keyboardHeightProvider.showKeyboard()
            it.post(ScrollToViewRunnable(viewToScroll, this))
        }
    }

    /**
     * The text needs at least 4 characters, or substring throws. "4111111111111111" is shown as
     * "**1111". The full number field is hidden, and the date and CVV rows become visible.
     */
    fun showShortCardNumber(cardNumberText: String) {
        view?.let {
            binding?.run {
                cardNumberLayout.setBackgroundResource(R.drawable.white_rounded_stroke)
                cardNumberError.isVisible = false
                val length = cardNumberText.length
                cardNumberShort.text = "**%s".format(cardNumberText.substring(length - 4, length))

                cardNumber.isGone = true
                cardNumberIconLayout.isGone = true
                cardNumberShortLayout.isVisible = true
                cardDateLayout.isVisible = true
                cardCvvLayout.isVisible = true
            }
        }
    }

    /**
     * When showErrorText is false, only the red styling is applied. When true, the field also
     * takes focus, shows its message and is scrolled into view.
     */
    fun showCvvError(showErrorText: Boolean) {
        view?.let {
            binding?.run {
                cardNumberLayout.setBackgroundResource(R.drawable.error_rounded_stroke)
                cardCvv.setErrorTextColor()
                if (showErrorText) {
                    cardCvv.requestFocus()
                    cardCvvError.isVisible = true
                    scrollToView(cardNumberLayout)
                }
            }
        }
    }

    /**
     * The message is set even when it stays hidden, so showing cardNumberError later displays the
     * latest text.
     */
    fun showCardNumberError(@StringRes errorMessage: Int, showErrorText: Boolean) {
        view?.let {
            binding?.run {
                cardNumberLayout.setBackgroundResource(R.drawable.error_rounded_stroke)
                cardNumber.setErrorTextColor()
                cardNumberIcon.imageTintList = ContextCompat.getColorStateList(it.context, R.color.colorError)
                cardNumberError.setText(errorMessage)
                if (showErrorText) {
                    cardNumber.requestFocus()
                    cardNumberError.isVisible = true
                    scrollToView(cardNumberLayout)
                }
            }
        }
    }

    fun showDateError(showErrorText: Boolean) {
        view?.let {
            binding?.run {
                cardNumberLayout.setBackgroundResource(R.drawable.error_rounded_stroke)
                cardDate.setErrorTextColor()
                if (showErrorText) {
                    cardDate.requestFocus()
                    cardDateError.isVisible = true
                    scrollToView(cardNumberLayout)
                }
            }
        }
    }

    /**
     * When showErrorText is false, userEmailError keeps its current text but turns red. The new
     * message is set only when showErrorText is true.
     */
    fun showEmailError(@StringRes errorMessage: Int, showErrorText: Boolean) {
        view?.let {
            binding?.run {
                userEmail.setBackgroundResource(R.drawable.error_rounded_stroke)
                userEmail.setErrorTextColor()

                userEmailError.setTextColor(ContextCompat.getColorStateList(it.context, R.color.colorError))
                if (showErrorText) {
                    userEmail.requestFocus()
                    userEmailError.setText(errorMessage)
                    scrollToView(userEmail)
                }
            }
        }
    }
}
