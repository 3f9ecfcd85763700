package ru.calvovel.android.shared.homepage.ui.holders.collection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.editorial.domain.models.Editorial
import ru.calvovel.android.shared.homepage.databinding.ItemEditorialBinding
import ru.calvovel.android.shared.homepage.databinding.ItemEditorialMoreBinding
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

/**
 * The cards of an editorial collection block of [homeTab], followed by one "more" card; a click
 * on a card reports the editorial id and its position, a click on "more" asks for the whole list.
 */
internal class EditorialAdapter(
    val homeTab: HomeTab,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var onEditorialClick: (Long, Int) -> Unit = { _, _ -> }

    var onMoreClick: () -> Unit = {}

    private val editorials = mutableListOf<Editorial>()

    @SuppressLint("NotifyDataSetChanged")
    fun setupData(list: List<Editorial>) {
        editorials.clear()
        editorials.addAll(list)
        notifyDataSetChanged()
    }

    // The "more" card follows the editorials only when there is at least one.
    override fun getItemCount(): Int = if (editorials.isEmpty()) 0 else editorials.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position < editorials.size) TYPE_EDITORIAL else TYPE_MORE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_EDITORIAL) {
            EditorialItemViewHolder(ItemEditorialBinding.inflate(inflater, parent, false))
        } else {
            MoreEditorialHolder(ItemEditorialMoreBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EditorialItemViewHolder -> {
                val editorial = editorials[position]
                holder.bind(editorial)
                holder.itemView.setOnClickListener(EditorialClickListener(this, editorial, position))
            }
            else -> holder.itemView.setOnClickListener { onMoreClick() }
        }
    }

    private companion object {
        const val TYPE_EDITORIAL = 0
        const val TYPE_MORE = 1
    }
}
