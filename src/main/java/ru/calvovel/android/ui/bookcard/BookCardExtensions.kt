/*
 * Builds uppercase, price-bearing captions for book card buttons and configures LoadingButtonView
 * buttons. Each public BookItemHolder extension fixes one set of flags and delegates to
 * buildTitleText. buildTitleText picks a string resource, appends an episode count for podcasts,
 * and passes the text to BookPriceTextBuilder together with the price, an optional asterisk and,
 * on discount only, the base price. The resource-ID overload of setup resolves the string and then
 * calls the String overload.
 */
package ru.calvovel.android.ui.bookcard

import android.view.View
import java.util.Locale
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.LoadingButtonView
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.utils.BookPriceTextBuilder

private fun buildTitleText(holder: BookItemHolder,
                           price: Float,
                           basePrice: Float,
                           needAsterisk: Boolean,
                           isTts: Boolean,
                           isDraft: Boolean = false,
                           isPreorder: Boolean = false,
                           isBuyAndListen: Boolean = false,
                           isPodcast: Boolean = false,
                           isAdditional: Boolean = false,
                           podcastCnt: Int = 0,
): CharSequence {
    // The flags are checked in priority order, so when isPreorder and isDraft are both true the
    // caption is make_preorder, and isPodcast overrides isBuyAndListen.
    val titleRes = when {
        isPreorder -> R.string.make_preorder
        isDraft -> R.string.draft_bookcard_action_buy_and_read
        isPodcast -> if (isAdditional) R.string.buy_in_addition else R.string.podcast_buy
        isBuyAndListen -> if (isTts) R.string.tts_buy_btn_title_audio else R.string.action_buy_and_listen
        else -> if (isTts) R.string.tts_buy_btn_title else R.string.action_buy_and_read
    }

    val startText = StringBuilder().apply {
        // The title is uppercased with the device's default locale, so the casing rules follow the
        // user's language.
        append(holder.itemView.context.getString(titleRes).uppercase(Locale.getDefault()))
        // The trailing space is appended even when no podcast count follows.
        append(' ')
        // podcastCnt both selects the plural form and fills the format argument, so a count of 3
        // gives that form with 3 substituted.
        if (isPodcast) {
            append(
                holder.itemView.context.resources.getQuantityString(
                    R.plurals.podcast_info_available_episodes,
                    podcastCnt,
                    podcastCnt
                ).uppercase(Locale.getDefault())
            )
        }
    }.toString()

    val builder = BookPriceTextBuilder()
        .setStartText(startText)
        .setPrice(price)
        .addAsterisk(needAsterisk)

    // The base price is shown only on a strict discount. For example, price 199 with basePrice 299
    // adds the base price, while 299 against 299 shows the price alone.
    if (price < basePrice) {
        builder.setBasePrice(basePrice)
    }

    return builder.build(holder.itemView.context)
}

/**
 * isBuyAndListen is always true here, but passing isPodcast = true still switches the caption to
 * the podcast strings.
 */
fun BookItemHolder.buyAndListenTitle(price: Float,
                                      basePrice: Float,
                                      needAsterisk: Boolean,
                                      isTts: Boolean,
                                      isPodcast: Boolean = false,
                                      isAdditional: Boolean = false,
                                      podcastCnt: Int = 0,
) =
    buildTitleText(
        this,
        price,
        basePrice,
        needAsterisk,
        isTts,
        isBuyAndListen = true,
        isPodcast = isPodcast,
        isAdditional = isAdditional,
        podcastCnt = podcastCnt
    )

fun BookItemHolder.buyAndReadTitle(price: Float,
                                    basePrice: Float,
                                    needAsterisk: Boolean,
                                    isTts: Boolean) =
    buildTitleText(
        this,
        price,
        basePrice,
        needAsterisk,
        isTts
    )

/**
 * The positional true fills the isDraft parameter, which selects the draft caption unless
 * isPreorder is also set.
 */
fun BookItemHolder.buyDraftTitle(price: Float,
                                  basePrice: Float,
                                  needAsterisk: Boolean,
                                  isTts: Boolean) =
    buildTitleText(
        this,
        price,
        basePrice,
        needAsterisk,
        isTts,
        true
    )

fun BookItemHolder.preorderTitle(price: Float,
                                  basePrice: Float,
                                  needAsterisk: Boolean,
                                  isTts: Boolean) =
    buildTitleText(
        this,
        price,
        basePrice,
        needAsterisk,
        isTts,
        isPreorder = true
    )

fun LoadingButtonView.setup(backgroundRes: Int,
                             textRes: Int,
                             onClickListener: () -> Unit) {
    val text = context.getString(textRes)
    setup(backgroundRes, text, onClickListener)
}

fun LoadingButtonView.setup(backgroundRes: Int,
                             text: String,
                             onClickListener: () -> Unit) {
    // The button is left INVISIBLE, and this function never makes it visible.
    visibility = View.INVISIBLE
    setButtonsBackground(backgroundRes)
    setText(text.uppercase(Locale.getDefault()))
    setTextColor(R.color.white)
    // The Kotlin lambda is wrapped in a View.OnClickListener so that it runs on every main-button
    // click.
    setMainOnClickListener(View.OnClickListener {
        onClickListener.invoke()
    })
}
