/*
 * Binds one rebill row: the holder remembers the bound Rebill, styles its single button by the
 * rebill's type, and passes row taps to the adapter's Delegate.
 */
package ru.calvovel.android.belverex.fragments.dialog.rebill

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import java.util.Locale

import ru.calvovel.android.belverex.R
import ru.calvovel.android.core.models.purchase.AnotherCard
import ru.calvovel.android.core.models.purchase.CardRebill
import ru.calvovel.android.core.models.purchase.Rebill
import ru.calvovel.android.databinding.ItemRebillCardBinding

class RebillHolder(view: View, delegate: RebillCardAdapter.Delegate) :
    RecyclerView.ViewHolder(view) {
    private val button: MaterialButton
    /**
     * This is null until the first bind and replaced on every rebind as the holder is recycled.
     */
    private var rebill: Rebill? = null

    init {
        val binding = ItemRebillCardBinding.bind(view)
        button = binding.btnRebill
        // A single listener for the holder's lifetime reads the rebill field at tap time, so it
        // always reports the item bound now; a tap before any bind does nothing.
        itemView.setOnClickListener {
            rebill?.let(delegate::onRebillClick)
        }
    }

    fun bind(rebill: Rebill) {
        this.rebill = rebill
        // Any other Rebill subtype matches no branch, so the button keeps the styling left by the
        // item this holder showed before.
        when (rebill) {
            is CardRebill -> {
                button.backgroundTintList = ContextCompat.getColorStateList(
                    itemView.context, R.color.india_green
                )
                button.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.white
                    )
                )
                // The text is the payment_card_from string, a space, then userServiceId, formatted
                // with the device's default locale.
                button.text = java.lang.String.format(
                    Locale.getDefault(),
                    "%s %s",
                    itemView.context.getString(R.string.payment_card_from),
                    rebill.userServiceId
                )
            }
            is AnotherCard -> {
                button.backgroundTintList = ContextCompat.getColorStateList(
                    itemView.context, R.color.isabelline
                )
                button.setTextColor(ContextCompat.getColor(itemView.context, R.color.taupe))
                button.setText(R.string.payment_card_another)
            }
        }
    }
}
