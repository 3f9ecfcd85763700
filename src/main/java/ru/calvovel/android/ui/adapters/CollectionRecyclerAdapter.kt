package ru.calvovel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.databinding.ListItemCollectionBinding
import ru.calvovel.android.models.BonusBookCollectionItem
import ru.calvovel.android.models.BonusItem
import ru.calvovel.android.models.BonusListItem
import ru.calvovel.android.ui.adapters.holders.BonusListItemViewHolder
import ru.calvovel.android.ui.adapters.holders.bind
import ru.calvovel.android.ui.viewmodels.BonusListViewModel

/**
 * The bonus list: every item of the view model's state is a [BonusListItem] row, bound by
 * [BonusListItemViewHolder]; the adapter's [clickListener] receives the rows' clicks (a gift collection's opens its books).
 */
class CollectionRecyclerAdapter(
    private val viewModel: BonusListViewModel
) : ListAdapter<BonusItem, BonusListItemViewHolder>(DiffCallback) {

    interface RecyclerViewItemClickListener {
        fun onItemClicked(holder: RecyclerView.ViewHolder, view: View)
        fun itemClicked(view: View, item: BonusListItem, position: Int)
        fun onItemClick(position: Int, item: ru.calvovel.android.core.models.BonusListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusListItemViewHolder =
        BonusListItemViewHolder(
            ListItemCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            clickListener
        )

    override fun onBindViewHolder(holder: BonusListItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    val clickListener: RecyclerViewItemClickListener = object : RecyclerViewItemClickListener {
        override fun onItemClicked(holder: RecyclerView.ViewHolder, view: View) {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            itemClicked(view, getItem(position) as BonusListItem, position)
        }

        // A gift collection's row opens that collection's books, as the coupon screen's gift collection does; the other
        // rows carry no action of their own here.
        override fun itemClicked(view: View, item: BonusListItem, position: Int) {
            if (item is BonusBookCollectionItem) KoinJavaComponent.get<AppNavigator>(AppNavigator::class.java)
                .openBookCollectionFragment(item.id, view.context.getString(ru.calvovel.android.strings.R.string.bonuses_collection))
        }

        override fun onItemClick(position: Int, item: ru.calvovel.android.core.models.BonusListItem) = Unit
    }

    private object DiffCallback : DiffUtil.ItemCallback<BonusItem>() {
        override fun areItemsTheSame(oldItem: BonusItem, newItem: BonusItem): Boolean =
            oldItem.type == newItem.type && oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BonusItem, newItem: BonusItem): Boolean =
            oldItem == newItem
    }
}
