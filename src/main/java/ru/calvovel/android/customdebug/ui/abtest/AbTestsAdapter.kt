package ru.calvovel.android.customdebug.ui.abtest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.calvovel.android.customdebug.databinding.ItemAbTestBinding
import ru.calvovel.android.customdebug.domain.models.AbTestItem

/** The rows of the A/B test debug screen; each row reports its switch and value edits through uiAction. */
class AbTestsAdapter(
    private val uiAction: (UiAction) -> Unit
) : ListAdapter<AbTestItem, AbTestsViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbTestsViewHolder =
        AbTestsViewHolder(ItemAbTestBinding.inflate(LayoutInflater.from(parent.context), parent, false), uiAction)

    override fun onBindViewHolder(holder: AbTestsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<AbTestItem>() {
            override fun areItemsTheSame(oldItem: AbTestItem, newItem: AbTestItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: AbTestItem, newItem: AbTestItem) = oldItem == newItem
        }
    }
}
