/*
 * Binds the detailed purchase offer of a book: original price, sale, bonus and account deductions,
 * final price, buy button and a subscription block. The constructor wires both buttons and builds
 * the subscription info text with its clickable tail once. onBind recomputes everything from a
 * DetailOfferBookItem: finalPrice starts at the base price and is reduced by the sale, then by the
 * bonus and account values, and the result feeds both the button caption and the final price line.
 * Most rows have their visibility set on every bind, so a recycled holder does not keep the
 * previous item's layout.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.BelverexClickListener
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.DetailOfferBuyClickListener
import ru.calvovel.android.R
import ru.calvovel.android.databinding.ItemBookDetailOfferBinding
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.DetailOfferBookItem
import ru.calvovel.android.utils.BookPriceTextBuilder
import kotlin.math.roundToInt

class BookDetailOfferHolder(
        delegate: BookItemsAdapter.Delegate,
        view: View
) : BookItemHolder(delegate, view) {

    companion object {
        const val VIEW_TYPE = 0
    }

    private val binding = ItemBookDetailOfferBinding.bind(view)

    private val originPriceText = binding.bookOriginPrice

    private val salePercentContainer = binding.bookSalePercentContainer
    private val salePercentText = binding.bookSalePercentText
    private val salePercentValue = binding.bookSalePercentValue

    private val userBonusContainer = binding.bookUserBonusContainer
    private val userBonusValue = binding.bookUserBonusValue

    private val userAccountContainer = binding.bookUserAccountContainer
    private val userAccountValue = binding.bookUserAccountValue

    private val finalPriceText = binding.bookFinalPriceText
    private val finalPriceValue = binding.bookFinalPriceValue

    private val buyButton = binding.bookBuy

    private val belverexBlock = binding.belverexBlock
    private val getByBelverexButton = binding.getByBelverex
    private val belverexInfo = binding.bookBelverexInfo

    init {
        buyButton.setButtonsBackground(R.drawable.btn_green)
        buyButton.mainBtn.setTextColor(R.color.white)
        buyButton.mainBtn.setMainOnClickListener(DetailOfferBuyClickListener(delegate, this))
        // The subscription button's listener gets only the delegate, while the buy button's
        // listener also gets this holder.
        getByBelverexButton.mainBtn.setMainOnClickListener(BelverexClickListener(delegate))
        getByBelverexButton.setButtonsBackground(R.drawable.btn_action_purple)
        getByBelverexButton.mainBtn.setTextColor(R.color.white)

        val text = context.getString(R.string.litres_subscription_info)
        val clickableText = context.getString(R.string.litres_subscription_info_details)
        // The format joins the two strings with one space, so the clickable part is exactly the
        // last clickableText.length characters, which the span range below relies on.
        val mainText = String.format("%s %s", text, clickableText)
        val spannableString = SpannableString(mainText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                delegate.onBelverexDetailsClick()
            }
        }
        // The trailing details part of the text is the clickable link
        spannableString.setSpan(
                clickableSpan,
                spannableString.length - clickableText.length,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        belverexInfo.setLinkTextColor(ContextCompat.getColor(context, R.color.united_national_blue))
        belverexInfo.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
        // onBelverexDetailsClick would never fire.
        belverexInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Formats an amount as a price through BookPriceTextBuilder and inserts it into the sale_price
     * string; it serves the sale amount, the bonus and the account value.
     */
    private fun formatSalePrice(price: Float): CharSequence {
        return context.getString(
                R.string.sale_price,
                BookPriceTextBuilder().setPrice(price).build(context)
        )
    }

    /**
     * Builds the buy button caption: the action title uppercased with Locale.ROOT, the final
     * price, an optional asterisk, and the base price only when the final price is below it, so an
     * offer with no reduction passes no base price to the builder.
     */
    private fun buildTitle(
            title: String,
            basePrice: Float,
            finalPrice: Float,
            needAsterisk: Boolean
    ): CharSequence {
        val buttonBuyTextBuilder = BookPriceTextBuilder()
                .setStartText(title.uppercase(Locale.ROOT))
                .setPrice(finalPrice)
                .addAsterisk(needAsterisk)
        if (finalPrice < basePrice) {
            buttonBuyTextBuilder.setBasePrice(basePrice)
        }

        return buttonBuyTextBuilder.build(context)
    }

    override fun onBind(item: BookItem) {
        item as DetailOfferBookItem

        // Only the buy button reflects the purchase in progress; all price rows are still
        // recomputed below.
        if (item.inPurchase) {
            buyButton.setLoadingIndeterminate(true)
            buyButton.showLoading()
        } else {
            buyButton.setLoadingIndeterminate(false)
            buyButton.hideLoading()
        }

        // Example: base 200, price 150 gives a sale of 50, so finalPrice becomes 150, the item's
        // price. If price is at or above base, the sale is zero or negative, the row is hidden and
        // finalPrice stays at the base.
        var finalPrice = item.basePrice
        val salePriceValue = item.basePrice - item.price
        // Example: base 200, price 150 gives 50*100/200 = 25 percent. The division runs only for a
        // positive sale, so a zero sale with a zero base price gives 0 rather than NaN.
        val salePricePercent = if (salePriceValue > 0) ((salePriceValue * 100) / item.basePrice).roundToInt() else 0
        if (salePriceValue > 0) {
            salePercentContainer.visibility = View.VISIBLE
            salePercentText.text = context.getString(R.string.sale_percent, salePricePercent)
            salePercentValue.text = formatSalePrice(salePriceValue)
            finalPrice -= salePriceValue
        } else {
            salePercentContainer.visibility = View.GONE
        }
        // Caption priority: TTS wins over everything, then preorder, then draft, then audio versus
        // text.
        val buyButtonTextId = if (item.shouldShowTts) {
            if (item.isAudio) R.string.tts_buy_btn_title_audio else R.string.tts_buy_btn_title
        } else if (item.buyType == DetailOfferBookItem.BuyType.SoonInMarket) {
            R.string.make_preorder
        } else if (item.buyType == DetailOfferBookItem.BuyType.Draft) {
            R.string.draft_bookcard_action_buy_and_read
        } else if (item.isAudio) {
            R.string.action_buy_and_listen
        } else {
            R.string.action_buy_and_read
        }
        // This compares the account value with the price after the sale only, before any bonus.
        // Example: account 180 against 150 takes this branch, hides both deduction rows, labels
        // the total as paid from balance, and shows 150.
        if (item.userAccountValue > finalPrice) {
            userBonusContainer.visibility = View.GONE
            userAccountContainer.visibility = View.GONE
            finalPriceText.setText(R.string.pay_from_user_litres_balance)
            buyButton.mainBtn.text = buildTitle(
                    context.getString(buyButtonTextId),
                    item.basePrice,
                    finalPrice,
                    item.needAsterisk
            )
        } else {
            finalPriceText.setText(R.string.total_pay)

            // Example continuing base 200, price 150: a bonus of 30 shows its row and lowers
            // finalPrice to 120.
            if (item.userBonusValue > 0) {
                userBonusContainer.visibility = View.VISIBLE
                userBonusValue.text = formatSalePrice(item.userBonusValue)
                finalPrice -= item.userBonusValue
            } else {
                userBonusContainer.visibility = View.GONE
            }
            if (item.userAccountValue > 0) {
                // An account value below the remaining price is deducted, for example 50 from 120
                // gives 70. Otherwise its row is hidden, the label switches to paying from
                // balance, and finalPrice stays at the amount after the bonus.
                if (item.userAccountValue < finalPrice) {
                    userAccountContainer.visibility = View.VISIBLE
                    userAccountValue.text = formatSalePrice(item.userAccountValue)
                    finalPrice -= item.userAccountValue
                } else {
                    userAccountContainer.visibility = View.GONE
                    finalPriceText.setText(R.string.pay_from_user_litres_balance)
                }
            } else {
                userAccountContainer.visibility = View.GONE
            }
            buyButton.mainBtn.text = buildTitle(
                    context.getString(buyButtonTextId),
                    item.basePrice,
                    finalPrice,
                    item.needAsterisk
            )
        }

        // The original price line never carries the asterisk; the final price line carries it when
        // the item asks for it.
        originPriceText.text = BookPriceTextBuilder().setPrice(item.basePrice).build(context)
        finalPriceValue.text = BookPriceTextBuilder().setPrice(finalPrice)
                .addAsterisk(item.needAsterisk)
                .build(context)
        // A null belverex hides the whole subscription block.
        if (item.belverex != null) {
            belverexBlock.visibility = View.VISIBLE
            // In the loading state only the loader changes; the visibility of the button and the
            // info text stays as the previous bind left it.
            if (item.belverex.showInProgress) {
                getByBelverexButton.showLoading()
                getByBelverexButton.setLoadingIndeterminate(true)
            } else {
                getByBelverexButton.hideLoading()
                getByBelverexButton.setLoadingIndeterminate(false)

                // With no get option, only the info text with its details link is shown.
                if (!item.belverex.showGetBook) {
                    getByBelverexButton.visibility = View.GONE
                    belverexInfo.visibility = View.VISIBLE
                } else {
                    // showPrice chooses between a caption with the price, uppercased in the
                    // current app locale, and a plain get-by-subscription caption.
                    if (item.belverex.showPrice) {
                        belverexInfo.visibility = View.GONE
                        getByBelverexButton.visibility = View.VISIBLE
                        // 299 is the subscription price
                        getByBelverexButton.mainBtn.text =
                                context.getString(
                                        R.string.belverex_get_for_price,
                                        299
                                ).uppercase(LTLocaleHelper.getInstance().currentLocale)
                    } else {
                        // The button is shown without a price and the info text is hidden.
                        belverexInfo.visibility = View.GONE
                        getByBelverexButton.visibility = View.VISIBLE
                        getByBelverexButton.mainBtn.setText(R.string.get_by_subscription)
                    }
                }
            }
        } else {
            belverexBlock.visibility = View.GONE
        }
    }
}
