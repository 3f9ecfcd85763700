/*
 * Renders the header row of the exclusives list, switching title, button and subtitle by
 * membership state. bind stores the item, and the one click listener set up in init reads it at
 * click time to choose which listener callback to fire. Until bind has run, the button does
 * nothing. For NoBelverex, the subtitle ends in a tappable link that calls onMoreInfoClick.
 */
package ru.calvovel.android.abonementexclusives.presentation

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.databinding.HeaderExlusivesListBinding
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.visible

class BelverexExclusiveListHeaderViewHolder(
    private val binding: HeaderExlusivesListBinding,
    internal val listener: BelverexExclusiveListHeaderDelegateAdapter.Listener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so the button click does nothing before then; each later bind
     * replaces it.
     */
    internal var item: BelverexExclusivesHeaderAdapterItem? = null

    init {
        // Registered once per holder; because it reads item when clicked, rebinding to a new state
        // changes the action without re-registering.
        binding.btnPurchaseBelverex.setOnClickListener {
            item?.apply {
                when (belverexState) {
                    BelverexState.NoBelverex ->
                        listener.onBuyBelverexClick()
                    // Calls the same callback as NoBelverex, though bind hides the button in this
                    // state.
                    BelverexState.ActiveBelverex ->
                        listener.onBuyBelverexClick()
                    BelverexState.GracePeriodBelverex ->
                        listener.onProlongBelverexClick()
                    // No callback for Unknown, matching bind, which sets nothing for it.
                    BelverexState.Unknown -> {}
                }
            }
        }
    }

    fun bind(item: BelverexExclusivesHeaderAdapterItem) {
        this.item = item

        // The title is the same in every state; only button and subtitle vary.
        binding.tvExclusivesTitle.text = holderContext().getString(R.string.belverex_exclusives_only_for_belverex)
        when (item.belverexState) {
            BelverexState.ActiveBelverex -> {
                binding.btnPurchaseBelverex.gone()
                binding.tvExclusivesSubtitle.gone()
            }

            BelverexState.GracePeriodBelverex -> {
                binding.btnPurchaseBelverex.visible()
                binding.tvExclusivesSubtitle.visible()
                binding.btnPurchaseBelverex.text = holderContext().getString(R.string.belverex_exclusives_prolong_belverex)
                binding.tvExclusivesSubtitle.text = holderContext().getString(R.string.belverex_exclusives_grace_period_subtitle)
            }

            // The price is turned into text with toString and inserted into both strings, so 299
            // becomes "299".
            BelverexState.NoBelverex -> {
                binding.btnPurchaseBelverex.visible()
                binding.btnPurchaseBelverex.text = holderContext().getString(
                    R.string.belverex_exlcusives_buy_belverex,
                    item.belverexPrice.toString(),
                )
                binding.tvExclusivesSubtitle.visible()
                val promoTxt = holderContext().getString(
                    R.string.belverex_exclusives_get_belverex_promo,
                    item.belverexPrice.toString()
                )
                val moreAboutBelverexTxt = holderContext().getString(R.string.belverex_exclusives_more_information)
                // Promo text comes first and the more-information text second; only the second
                // part becomes the link.
                val clickableSpannable: SpannableStringBuilder = SpannableStringBuilder()
                    .append(promoTxt)
                    .append(moreAboutBelverexTxt)
                // The span runs from the end of the promo text to the end of the builder; with a
                // 20-character promo and a 10-character link text that is 20 to 30, and
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of it.
                clickableSpannable.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(w: View) {
                            listener.onMoreInfoClick()
                        }

                        // Replacing ClickableSpan's default drawing without calling super sets
                        // only the accent colour, so the default underline is not applied.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = holderContext().resolveColorInt(R.attr.colorAccentBlueContent)
                        }
                    },
                    promoTxt.length,
                    clickableSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding.tvExclusivesSubtitle.text = clickableSpannable
                // Without LinkMovementMethod, touches on the TextView would not reach the
                // ClickableSpan.
                binding.tvExclusivesSubtitle.movementMethod = LinkMovementMethod.getInstance()
            }

            // Unknown changes no view, so visibility and text stay as they were last set on these
            // views.
            BelverexState.Unknown -> {}
        }
    }
}
