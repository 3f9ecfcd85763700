/*
 * Shows a dialog for activating a subscription and sets up its payment options (card, Google Play,
 * account balance), its price text and its policy text from values in the arguments bundle.
 * Callers create the dialog through newInstance, directly or through Builder, which stores each
 * value under a companion key. init then reads those values back, checks them and configures the
 * views. When Google Play is offered, its button is driven by a billing-state flow through
 * onAvailable, onProgress and onUnavailable. The binding is set in init and cleared in
 * onDestroyView, and every view access in between uses it.
 */
package ru.calvovel.android.belverex.fragments.dialog.activate

import accounts.LitresAccountClickListener
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import kotlin.LazyThreadSafetyMode
import offers.OfferClickAction
import payments.PaymentCardClickListener
import ru.calvovel.android.belverex.R
import ru.calvovel.android.checkout.domain.usecases.GetGoogleBillingStateFlowUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.BillingState
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.subscription.SubscriptionInfo
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.databinding.DialogSubscriptionActivateBinding
import ru.calvovel.android.subscription.belverex.BelverexPeriod
import ru.calvovel.android.subscription.belverex.BelverexPeriodMonths
import ru.calvovel.android.utils.BookPriceTextBuilder
import ru.calvovel.android.utils.Utils

class SubscriptionActivateDialog : BaseDialogFragment() {

    private val scopeProvider =
        lazy(LazyThreadSafetyMode.NONE, SubscriptionActivateDialogSpecialInlinedScopeInjectClosure(this))
    /**
     * Created only on first access. That happens only in the else branch of the Google Play check
     * in init, so the use case is never built when the button is hidden up front.
     */
    private val billingStateUseCase: GetGoogleBillingStateFlowUseCase by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        SubscriptionActivateDialogSpecialInlinedInjectDefaultClosure(this, null, null)
    )

    /**
     * The result is nullable. The cast in init throws if SOURCE_INTERNAL was never put in the
     * arguments.
     */
    private val sourceInternalProvider =
        lazy(mode = LazyThreadSafetyMode.NONE) { requireArguments().getParcelable<SourceInternal>(SOURCE_INTERNAL) }

    /**
     * Valid only between init and onDestroyView. Every access uses !!, so touching it outside that
     * window throws.
     */
    private var binding: DialogSubscriptionActivateBinding? = null
    private lateinit var subscriptionInfo: SubscriptionInfo
    /**
     * Kept as a field because onAvailable reads it later, when a billing state arrives.
     */
    private var showOnlyCardRebill: Boolean = false

    override fun init(savedInstanceState: Bundle?) {
        // init expects the view to exist already. Without it, checkNotNull throws
        // IllegalStateException before anything is bound.
        val view = checkNotNull(this.view) { "view must not be null" }
        binding = DialogSubscriptionActivateBinding.bind(view)

        val bundle = checkNotNull(arguments) { "argument is null" }

        val onlyCheckCard = bundle.getBoolean(OFFER_ONLY_CHECK_CARD)
        // In check-card mode the passed price is ignored and replaced by 1, so a zero price is
        // allowed there. Otherwise the price must be positive, and a missing key reads as 0f and
        // fails. Example: onlyCheckCard true with price 0 gives 1f.
        val price = bundle.getFloat(priceKey).let {
            if (onlyCheckCard) {
                1f
            } else {
                require(it > 0) { "belverex price not passed" }
                it
            }
        }
        // getInt returns 0 for a missing key, so this require rejects an absent value as well as a
        // non-positive one.
        val subscriptionClassId = bundle.getInt(subscriptionClassIdKey).also {
            require(it > 0) { "subscriptionClassId not passed" }
        }

        val campaignId = bundle.getLong(SUBSCRIPTION_CAMPAIGN_ID).also {
            require(it > 0) { "campaignId not passed" }
        }

        // The default of "" makes a missing trace id fail the blank check.
        val purchaseTraceId = bundle.getString(PURCHASE_TRACE_ID, "").also {
            require(!it.isNullOrBlank()) { "purchaseTraceId not passed" }
        }

        // The id must match an entry of Campaign, or error throws IllegalStateException.
        val campaign = Campaign.entries.firstOrNull { it.id == campaignId }
            ?: error("Cant find campaignId $campaignId in Campaign enum")

        // Not validated. A missing base price reads as 0f, which makes price >= basePrice true
        // further down and hides the base-price row.
        val basePrice = bundle.getFloat(basePriceKey)
        subscriptionInfo = bundle.getParcelable(SUBSCRIPTION_INFO) ?: error("there is no subscription info")
        val onlyGooglePlay = requireArguments().getBoolean(showOnlyGooglePlay)
        showOnlyCardRebill = requireArguments().getBoolean(SHOW_ONLY_CARD_REBILL)

        val belverexPeriod = BelverexPeriod
            .getPeriod(classId = BelverexPeriod.ClassId(subscriptionClassId))

        // Google Play is hidden at once when the price differs from the period's own price or the
        // campaign is LitresSubscription. Example: a period price of 399 with a passed price of
        // 299 hides it. Only when the two prices match under another campaign is the billing flow
        // observed.
        val isCorrectLtrSubscriptionPrice = price != belverexPeriod.price ||
                campaign == Campaign.LitresSubscription
        if (isCorrectLtrSubscriptionPrice) {
            binding!!.subscriptionPaymentGooglePlay.isGone = true
        } else {
            // Collection is tied to the view lifecycle at STARTED, so the callbacks below run only
            // while the view is at least started, and binding is set then.
            billingStateUseCase()
                .observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
                    when (state) {
                        BillingState.Available -> onAvailable()

                        BillingState.Unavailable -> onUnavailable()

                        BillingState.Initialization -> onProgress()
                    }
                }
        }

        val priceText = binding!!.tvSubscptionPrice
        val priceTextBuilder = BookPriceTextBuilder().setPrice(price)
        val textWithLinks = if (onlyCheckCard) {
            view.context.run {
                val belverexString = if (subscriptionInfo.isBelverex()) {
                    getString(R.string.belverex_genitive_case)
                } else {
                    getString(R.string.subscription_genitive_case)
                }
                // For an belverex the plural is chosen by period length; a one-month period
                // passes only the name, since the singular form has a single placeholder, while
                // longer periods pass the month count first.
                if (subscriptionInfo.isBelverex()) {
                    resources.getQuantityString(
                        R.plurals.litres_discount_100_add_card_desc,
                        belverexPeriod.month.value,
                        *if (belverexPeriod.month.value == BelverexPeriodMonths.MONTH_1.value) {
                            arrayOf<Any>(belverexString)
                        } else {
                            arrayOf<Any>(belverexPeriod.month.value, belverexString)
                        }
                    )
                } else {
                    // A non-belverex subscription always uses the singular form.
                    resources.getQuantityString(
                        R.plurals.litres_discount_100_add_card_desc,
                        1,
                        belverexString
                    )
                }
            }
        } else {
            // Check-card mode builds plural text above. Every other case formats the price into an
            // HTML string resource and parses it in legacy mode.
            HtmlCompat.fromHtml(
                view.context.getString(
                    R.string.subcription_payment_new,
                    priceTextBuilder.build(requireContext())
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        priceText.text = textWithLinks

        // The base price appears only when the charged price is strictly lower. Example: price 299
        // with base 399 shows it, while price 399 with base 399 hides it. Check-card mode always
        // hides it.
        if (onlyCheckCard || price >= basePrice) {
            binding!!.subscptionBasePriceLayout.isGone = true
        } else {
            binding!!.subscptionBasePriceLayout.isVisible = true
            val basePriceText = BookPriceTextBuilder()
                .setPrice(basePrice)
                .build(requireContext())
            binding!!.tvSubscptionBasePrice.text = basePriceText
        }

        if (onlyCheckCard) {
            // The 16 dp constant is converted to pixels before it is applied as bottom padding.
            binding!!.tvSubscptionPrice.updatePadding(
                bottom = TEXT_BOTTOM_PADDIND_DP.dpToPx()
            )
            val addCardButton = binding!!.subscriptionPaymentCard
            addCardButton.text = addCardButton.context.getString(R.string.add_card_title)
        }

        // These flags come from the raw bundle value, not from the adjusted price. In check-card
        // mode with 0 passed, isPriceZero is true even though PaymentParams receives a price of
        // 1f.
        val isPriceZero = bundle.getFloat(priceKey) == 0f
        val isPriceOne = bundle.getFloat(priceKey) == 1f

        val sourceInternal = sourceInternalProvider.value as SourceInternal
        val paymentParams = PaymentParams(
            price,
            basePrice,
            subscriptionClassId,
            campaign,
            subscriptionInfo,
            isPriceZero,
            isPriceOne,
            sourceInternal,
            purchaseTraceId
        )

        binding!!.subscriptionPaymentCard.setOnClickListener(
            PaymentCardClickListener(
                2,
                this,
                paymentParams,
            )
        )

        // With card-only set, Google Play is hidden and the card visibility is left alone.
        // Otherwise the card is hidden when only Google Play is allowed. If both flags are set,
        // the card stays visible and Google Play is hidden.
        if (showOnlyCardRebill) {
            binding!!.subscriptionPaymentGooglePlay.isGone = true
        } else {
            binding!!.subscriptionPaymentCard.isGone = onlyGooglePlay
        }

        binding!!.subscriptionPaymentGooglePlay.setOnClickListener(
            GooglePlayClickListener(
                this,
                0,
            )
        )

        // The account option and the policy rows appear only when requested and when the dialog is
        // not limited to Google Play.
        if (bundle.getBoolean(showFromAccountOptionKey) && !onlyGooglePlay) {
            binding!!.subscriptionPaymentLitresAccount.isVisible = true
            binding!!.subscriptionPolicyText.isVisible = true
            binding!!.subscriptionPolicyCheckBox.isVisible = true
        } else {
            binding!!.subscriptionPaymentLitresAccount.isGone = true
            binding!!.subscriptionPolicyText.isGone = true
            binding!!.subscriptionPolicyCheckBox.isGone = true
        }

        // Runs after the block above, so check-card mode shows the policy text and checkbox even
        // when that block hid them.
        if (onlyCheckCard) {
            binding!!.let {
                it.subscriptionPolicyText.isVisible = true
                it.subscriptionPolicyCheckBox.isVisible = true
            }
        }

        binding!!.subscriptionPaymentLitresAccount.setOnClickListener(
            LitresAccountClickListener(this, 1)
        )

        // The row is the policy text, a space, then the offer text. The span covers exactly the
        // last offerText.length characters. Example: with a 6-character offer text, only the final
        // 6 characters are clickable. LinkMovementMethod is what makes the span receive clicks.
        binding!!.subscriptionPolicyText.run {
            val policyText = if (subscriptionInfo.isBelverex()) {
                context.getString(ru.calvovel.android.R.string.subscription_policy)
            } else {
                context.getString(ru.calvovel.android.R.string.litres_subscription_policy)
            }
            val offerText = context.getString(ru.calvovel.android.R.string.subscription_policy_offer)
            val rowText = String.format("%s %s", policyText, offerText)
            val spannableString = SpannableString(rowText)
            val showOfferSpannable = SubscriptionActivateDialogBindPolicyTextOfferSpanClosure(
                OfferClickAction(this@SubscriptionActivateDialog, 1)
            )
            spannableString.setSpan(
                showOfferSpannable,
                spannableString.length - offerText.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Exactly one of the two labels is shown, chosen by the same isBelverex check used for the
        // texts.
        val isBelverexPayment = subscriptionInfo.isBelverex()
        binding!!.belverexPaymentLabel.isVisible = isBelverexPayment
        binding!!.subscriptionPaymentLabel.isVisible = isBelverexPayment.not()
    }

    /**
     * Respects card-only mode, so a later Available state does not undo the hiding done in init.
     */
    private fun onAvailable() {
        if (!showOnlyCardRebill) {
            binding!!.subscriptionPaymentGooglePlay.isVisible = true
        }
    }

    /**
     * The button stays hidden while billing is initializing and reappears only on Available.
     */
    private fun onProgress() {
        binding!!.subscriptionPaymentGooglePlay.isGone = true
    }

    /**
     * When Google Play was the only allowed method, the dialog has nothing left to pay with, so it
     * shows a message and dismisses. Otherwise only the button is hidden.
     */
    private fun onUnavailable() {
        if (requireArguments().getBoolean(showOnlyGooglePlay)) {
            Utils.showSnackbarMessage(R.string.payment_is_not_available)
            dismiss()
        } else {
            binding!!.subscriptionPaymentGooglePlay.isGone = true
        }
    }

    /**
     * The reference is dropped before the base teardown, so no callback can reach views that are
     * gone.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun getLayoutResId() = ru.calvovel.android.R.layout.dialog_subscription_activate

    companion object {
        const val priceKey = "priceKey"
        const val basePriceKey = "basePriceKey"
        const val subscriptionClassIdKey = "subscriptionClassIdKey"
        const val showFromAccountOptionKey = "showFromAccountOption"
        const val SUBSCRIPTION_CAMPAIGN_ID = "campaign_id"
        const val OFFER_ONLY_CHECK_CARD = "OFFER_ONLY_CHECK_CARD"

        const val SUBSCRIPTION_INFO = "SUBSCRIPTION_INFO"
        const val showOnlyGooglePlay = "showOnlyGooglePlay"
        const val SHOW_ONLY_CARD_REBILL = "show_only_card_rebill"

        const val SOURCE_INTERNAL = "source_internal"
        const val PURCHASE_TRACE_ID = "PURCHASE_TRACE_ID"

        // Extra bottom padding of the price text when only a card check is offered
        const val TEXT_BOTTOM_PADDIND_DP = 16

        /**
         * Only packs values into the bundle; no check happens here. Every check runs later in
         * init, when the dialog's view is set up.
         */
        fun newInstance(
            showFromAccountOption: Boolean,
            price: Float,
            basePrice: Float,
            subscriptionClassId: Int,
            onlyGooglePlayMethod: Boolean,
            onlyCardMethod: Boolean,
            subscriptionInfo: SubscriptionInfo,
            campaignId: Long,
            onlyCheckCard: Boolean,
            sourceInternal: SourceInternal,
            purchaseTraceId: String
        ): SubscriptionActivateDialog {
            val bundle = bundleOf(
                showFromAccountOptionKey to showFromAccountOption,
                basePriceKey to basePrice,
                priceKey to price,
                subscriptionClassIdKey to subscriptionClassId,
                showOnlyGooglePlay to onlyGooglePlayMethod,
                SHOW_ONLY_CARD_REBILL to onlyCardMethod,
                SUBSCRIPTION_INFO to subscriptionInfo,
                SUBSCRIPTION_CAMPAIGN_ID to campaignId,
                OFFER_ONLY_CHECK_CARD to onlyCheckCard,
                SOURCE_INTERNAL to sourceInternal,
                PURCHASE_TRACE_ID to purchaseTraceId,
            )
            return SubscriptionActivateDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The defaults for subscriptionClassId, campaignId and purchaseTraceId fail the checks in
     * init, so those setters must be called. A price of 0 fails as well unless
     * setOnlyCheckCard(true) is used.
     */
    class Builder {

        var basePrice: Float = 0f
        var price: Float = 0f
        var showFromAccountOption: Boolean = false
        var subscriptionClassId: Int = 0
        var isOnlyGp: Boolean = false
        var isOnlyCards: Boolean = false
        var subscriptionInfo: SubscriptionInfo = SubscriptionInfo(1, false)
        var campaignId: Long = 0L
        var onlyCheckCard: Boolean = false
        var sourceInternal: SourceInternal = SourceInternal.Unknown
        var purchaseTraceId: String = ""

        fun setShowFromAccountOption(showFromAccountOption: Boolean): Builder {
            this.showFromAccountOption = showFromAccountOption
            return this
        }

        fun setPrice(price: Float): Builder {
            this.price = price
            return this
        }

        fun setSubscriptionClassId(subscriptionClassId: Int): Builder {
            this.subscriptionClassId = subscriptionClassId
            return this
        }

        fun setOnlyGooglePlay(isOnlyGp: Boolean): Builder {
            this.isOnlyGp = isOnlyGp
            return this
        }

        fun setBasePrice(basePrice: Float): Builder {
            this.basePrice = basePrice
            return this
        }

        fun setOnlyCards(isOnlyCards: Boolean): Builder {
            this.isOnlyCards = isOnlyCards
            return this
        }

        fun setSubscriptionInfo(subscriptionInfo: SubscriptionInfo): Builder {
            this.subscriptionInfo = subscriptionInfo
            return this
        }

        /**
         * Only the id is stored; init maps it back to the enum entry.
         */
        fun setCampaign(campaign: Campaign): Builder {
            this.campaignId = campaign.id
            return this
        }

        fun setOnlyCheckCard(checkCard: Boolean): Builder {
            this.onlyCheckCard = checkCard
            return this
        }

        fun setSourceInternal(sourceInternal: SourceInternal): Builder {
            this.sourceInternal = sourceInternal
            return this
        }

        fun setPurchaseTraceId(purchaseTraceId: String): Builder {
            this.purchaseTraceId = purchaseTraceId
            return this
        }

        /**
         * Passes the fields in newInstance's parameter order, with isOnlyCards becoming the
         * card-only flag and isOnlyGp the Google-Play-only flag.
         */
        fun build() = newInstance(
            showFromAccountOption,
            price,
            basePrice,
            subscriptionClassId,
            isOnlyGp,
            isOnlyCards,
            subscriptionInfo,
            campaignId,
            onlyCheckCard,
            sourceInternal,
            purchaseTraceId
        )
    }
}
