/*
 * Adapter that keeps its own list of rebill entries and makes one RebillHolder per row from
 * item_rebill_card. Every holder gets the same Delegate, so row clicks reach whoever built the
 * adapter.
 */
package ru.calvovel.android.subscription.fragments.dialog_rebill

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.network.request.rebils.Rebill

class RebillCardAdapter(private val delegate: Delegate) : RecyclerView.Adapter<RebillHolder>() {
    private val rebills: MutableList<Rebill> = mutableListOf()

    override fun getItemCount(): Int = rebills.size

    fun showRebills(rebills: List<Rebill>) {
        // The whole list is replaced, not merged. Passing an empty list clears every row.
        this.rebills.clear()
        this.rebills.addAll(rebills)
        // A full redraw is used because no per-item change ranges are computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RebillHolder, position: Int) {
        holder.bind(rebills[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RebillHolder =
        RebillHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_rebill_card, parent, false), delegate)

    interface Delegate {
        fun onRebillClick(rebill: Rebill)
    }
}
