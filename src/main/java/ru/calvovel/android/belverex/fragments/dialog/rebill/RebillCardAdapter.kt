/*
 * Lists rebills in a RecyclerView: showRebills replaces the whole backing list and redraws, and
 * each row is inflated from item_rebill_card and bound by a RebillHolder that sends taps to the
 * shared Delegate.
 */
package ru.calvovel.android.belverex.fragments.dialog.rebill

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.R
import ru.calvovel.android.core.models.purchase.Rebill

class RebillCardAdapter(private val delegate: Delegate) : RecyclerView.Adapter<RebillHolder>() {

    /**
     * This list is owned by the adapter: showRebills copies items into it, so later changes to the
     * caller's list appear only after the next showRebills call.
     */
    private val rebills = ArrayList<Rebill>()

    override fun getItemCount(): Int {
        return rebills.size
    }

    fun showRebills(rebills: List<Rebill>) {
        this.rebills.clear()
        this.rebills.addAll(rebills)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RebillHolder, position: Int) {
        holder.bind(rebills[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RebillHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_rebill_card, parent, false)
        return RebillHolder(view, delegate)
    }

    interface Delegate {
        fun onRebillClick(rebill: Rebill)
    }
}
