/*
 * Dialog that describes a discount or promo price, either for the belverex offer or for a
 * subscription. newInstance packs the SubscriptionInfo, discount fraction, promo price, class id
 * and card-only flag into arguments, and init reads them back once the view exists. init then uses
 * the subscription type to pick which label to show, the description plural and the button's
 * navigation target. The description comes from ordered checks: a full discount (exactly 1f),
 * split by the card-only flag, then any positive fraction, then any positive promo price. The
 * binding lives from init until onDestroyView, and the navigator is resolved lazily on the first
 * button click.
 */
package ru.calvovel.android.belverex.fragments

import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.annotation.PluralsRes
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.belverex.R
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.subscription.SubscriptionInfo
import ru.calvovel.android.databinding.DialogTypedDiscountBinding
import ru.calvovel.android.subscription.belverex.BelverexPeriod
import ru.calvovel.android.subscription.belverex.BelverexPeriodMonths

class DiscountTypedDialog : BaseDialogFragment() {
    /**
     * Non-null only between init and onDestroyView, and the helpers dereference it with !!, so
     * calling them outside that window throws.
     */
    @JvmField
    var binding: DialogTypedDiscountBinding? = null

    // Navigator resolved from the activity-bound Koin scope
    private val navigator: BelverexNavigator by lazy(LazyThreadSafetyMode.NONE) {
        // Throws ClassCastException if the host activity does not implement
        // KoinRuntimeModulesLoader, and modules are checked before the scope lookup.
        val activity = requireActivity()
        (activity as KoinRuntimeModulesLoader).checkLoadedModules()
        // Scope id and qualifier both come from the activity's toString, so fragments of the same
        // activity instance share one scope and navigator.
        val scopeId = activity.toString()
        val qualifier = named(scopeId)
        activity.getKoin().getOrCreateScope(scopeId, qualifier).get<BelverexNavigator>(qualifier)
    }

    override fun getLayoutResId() = ru.calvovel.android.R.layout.dialog_typed_discount

    companion object {
        private const val TYPE_KEY = "DiscountTypedDialog.TYPE"
        private const val DISCOUNT_PERCENT_KEY = "DiscountTypedDialog.DISCOUNT_PERCENT"
        private const val PROMO_PRICE_KEY = "DiscountTypedDialog.PROMO_PRICE"
        private const val CLASS_ID = "DiscountTypedDialog.CLASS_ID"
        private const val ONLY_CARD = "DiscountTypedDialog.ONLY_CARD"
        @JvmStatic
        fun newInstance(
            subscriptionInfo: SubscriptionInfo,
            discount: Float,
            promoPrice: Int,
            classId: Int,
            onlycard: Boolean
        ): DiscountTypedDialog {
            // The discount is a fraction: 1f means fully free, and 0.3f is later shown as 30.
            val args =
                bundleOf(
                    TYPE_KEY to subscriptionInfo,
                    DISCOUNT_PERCENT_KEY to discount,
                    PROMO_PRICE_KEY to promoPrice,
                    CLASS_ID to classId,
                    ONLY_CARD to onlycard
                )
            return DiscountTypedDialog().also {
                it.arguments = args
            }
        }
    }

    /**
     * If count equals MONTH_1's value the plural is formatted with no arguments, otherwise count
     * is the single argument, for example count 3 gives getQuantityString(res, 3, 3), and the
     * result is parsed as legacy HTML.
     */
    private fun getPluralHtml(@PluralsRes pluralRes: Int, count: Int): Spanned {
        val resources = binding!!.root.context.resources
        return HtmlCompat.fromHtml(
            resources.getQuantityString(
                pluralRes,
                count,
                *(if (count == BelverexPeriodMonths.MONTH_1.value) emptyArray<Any>() else arrayOf<Any>(count))
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * For MONTH_1 only value is passed, otherwise both are, for example count 6 and value 25 give
     * the arguments (6, 25).
     */
    private fun getPluralHtmlWithValue(@PluralsRes pluralRes: Int, count: Int, value: Int): Spanned {
        val resources = binding!!.root.context.resources
        return HtmlCompat.fromHtml(
            resources.getQuantityString(
                pluralRes,
                count,
                *(if (count == BelverexPeriodMonths.MONTH_1.value) arrayOf(value) else arrayOf(count, value))
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Exactly one label is shown: belverex when visible is true, subscription otherwise.
     */
    private fun setLabelsVisible(visible: Boolean) {
        binding!!.run {
            llBelverexLabel.visibility = if (visible) View.VISIBLE else View.GONE
            llSubscriptionLabel.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Throws if init runs before the fragment has a view, and every later binding access
        // relies on this assignment.
        binding = DialogTypedDiscountBinding.bind(view ?: throw IllegalStateException("view must not be null"))
        binding!!.ivBelverexDiscountCloseDialog.setOnClickListener { dismiss() }

        // A missing SubscriptionInfo aborts with IllegalArgumentException, while the getters below
        // fall back to 0, 0f or false, which matches none of the discount or promo branches.
        val type = requireNotNull(arguments).getParcelable<SubscriptionInfo>(TYPE_KEY)
                ?: throw IllegalArgumentException("SubscriptionInfo not passed")
        val discountPercent = requireNotNull(arguments).getFloat(DISCOUNT_PERCENT_KEY)
        val promoPrice = requireNotNull(arguments).getInt(PROMO_PRICE_KEY)
        val classId = BelverexPeriod.ClassId(requireNotNull(arguments).getInt(CLASS_ID))
        val onlycard = requireNotNull(arguments).getBoolean(ONLY_CARD, false)
        if (type.isBelverex) {
            // The class id selects a period whose month count drives the plural quantity.
            val monthsCount = BelverexPeriod.getPeriod(classId).month.value
            setLabelsVisible(true)
            binding!!.btnBelverexDiscountGoToBelverex.run {
                setOnClickListener {
                    dismiss()
                    navigator.openBelverexLanding(sourceInternal = SourceInternal.Promotion)
                }
            }
            binding!!.run {
                // This when has no else, so with no positive discount or promo price the text
                // keeps whatever the layout sets; 1f is checked before > 0 so a full discount
                // never renders as 100.
                when {
                    discountPercent == 1f && !onlycard -> {
                        tvBelverexDiscountText.text =
                            getPluralHtml(R.plurals.belverex_discount_dialog_desc_free, monthsCount)
                    }
                    discountPercent == 1f && onlycard -> {
                        tvBelverexDiscountText.text =
                            getPluralHtml(R.plurals.belverex_discount_dialog_desc_free_card, monthsCount)
                    }
                    discountPercent > 0 -> {
                        // Converts the fraction to whole percent, for example 0.3f * 100 is
                        // 30.000002, which rounds to 30.
                        val discount = (discountPercent * 100).roundToInt()
                        tvBelverexDiscountText.text =
                            getPluralHtmlWithValue(
                                R.plurals.belverex_discount_dialog_desc_discount,
                                monthsCount,
                                discount
                            )
                    }
                    promoPrice > 0 -> {
                        tvBelverexDiscountText.text =
                            getPluralHtmlWithValue(R.plurals.belverex_discount_dialog_desc_promo, monthsCount, promoPrice)
                    }
                }
                btnBelverexDiscountGoToBelverex.setText(R.string.belverex_discount_dialog_go_to_belverex)
            }
        } else {
            setLabelsVisible(false)
            binding!!.btnBelverexDiscountGoToBelverex.setOnClickListener {
                dismiss()
                navigator.openLitresSubscriptionLanding()
            }
            // The subscription branch always passes quantity 1 and, unlike the belverex branch,
            // falls back to the coupon-activated string when no discount or promo applies.
            binding!!.tvBelverexDiscountText.text = when {
                discountPercent == 1f && onlycard -> {
                    getPluralHtml(R.plurals.litres_subscription_discount_dialog_desc_discount_free_card, 1)
                }
                discountPercent == 1f && !onlycard -> {
                    getPluralHtml(R.plurals.litres_subscription_discount_dialog_desc_discount_free, 1)
                }
                discountPercent > 0 -> {
                    val discount = (discountPercent * 100).roundToInt()
                    getPluralHtmlWithValue(
                        R.plurals.litres_subscription_discount_dialog_desc_discount,
                        1,
                        discount
                    )
                }
                promoPrice > 0 -> {
                    getPluralHtmlWithValue(R.plurals.litres_subscription_discount_dialog_desc_promo, 1, promoPrice)
                }
                else -> {
                    binding!!.tvBelverexDiscountText.context.getString(R.string.litres_subscriptioncoupon_activated)
                }
            }
            binding!!.btnBelverexDiscountGoToBelverex.setText(R.string.litres_subscription_discount_dialog_go_to_subscription)
        }
    }

    /**
     * Clears the binding before the view is torn down so the fragment does not keep destroyed
     * views.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
