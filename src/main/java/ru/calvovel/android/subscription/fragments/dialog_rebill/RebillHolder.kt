/*
 * Shows one rebill entry as a styled button. bind stores the entry and picks the look by its type.
 * A saved card gets a green tint, white text and a masked label. AnotherCard gets a light tint,
 * taupe text and a fixed label. The click listener is attached once per holder, not on every bind.
 */
package ru.calvovel.android.subscription.fragments.dialog_rebill

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import lambdas.app.android.subscription.dialogs.rebill.RebillItemClickListener
import ru.calvovel.android.databinding.ItemRebillCardBinding
import ru.calvovel.android.network.request.rebils.AnotherCard
import ru.calvovel.android.network.request.rebils.CardRebill
import ru.calvovel.android.network.request.rebils.Rebill
import ru.calvovel.android.subscription.R

class RebillHolder(
    view: View,
    delegate: RebillCardAdapter.Delegate
) : RecyclerView.ViewHolder(view) {
    private var rebill: Rebill? = null
    private var binding: ItemRebillCardBinding = ItemRebillCardBinding.bind(view)
    private val button: MaterialButton = binding.btnRebill

    init {
        // The delegate and this holder are handed to RebillItemClickListener, so one listener
        // serves whatever entry is bound later.
        itemView.setOnClickListener(
            RebillItemClickListener(
                delegate,
                this
            )
        )
    }

    fun bind(rebill: Rebill) {
        this.rebill = rebill
        // The when covers only CardRebill and AnotherCard. Any other Rebill subtype leaves the
        // button with whatever style a recycled view last had.
        when (rebill) {
            is CardRebill -> {
                button.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.india_green)
                button.setTextColor(ContextCompat.getColor(itemView.context, ru.calvovel.android.R.color.white))
                // Produces the label text, a space, XXXX-, then userServiceId. For an id of 1234
                // the button ends in "XXXX-1234".
                button.text = String.format(
                    "%s XXXX-%s",
                    itemView.context.getString(R.string.payment_card_from),
                    rebill.userServiceId
                )
            }
            is AnotherCard -> {
                button.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.isabelline)
                button.setTextColor(ContextCompat.getColor(itemView.context, R.color.taupe))
                button.setText(R.string.payment_card_another)
            }
        }
    }

    companion object {
        const val defaultType: Int = 0
    }
}
