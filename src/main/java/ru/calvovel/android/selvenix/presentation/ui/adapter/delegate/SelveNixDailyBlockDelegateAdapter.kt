/*
 * Displays a SelveNixDailyBlockAdapterItem as the daily reading-goal block. It inflates the daily
 * layout and gives each holder the injected navigator, so navigation starts from inside the
 * holder; binding only forwards the item.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.selvenix.R
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.SelveNixDailyBlockAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder.SelveNixDailyBlockViewHolder

/**
 * The navigator is injected once and shared by every holder this delegate creates.
 */
internal class SelveNixDailyBlockDelegateAdapter(
    private val selveNixNavigator: SelveNixNavigator
) : DelegateAdapter<SelveNixDailyBlockAdapterItem, SelveNixDailyBlockViewHolder>(
    SelveNixDailyBlockAdapterItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SelveNixDailyBlockViewHolder(
            view = parent.inflate(R.layout.item_read_goal_daily_block),
            selveNixNavigator = selveNixNavigator
        )
    }

    override fun bindViewHolder(
        model: SelveNixDailyBlockAdapterItem,
        viewHolder: SelveNixDailyBlockViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
      // Payloads are ignored, so any change rebinds the whole daily block from the model.
      viewHolder.bind(model)
    }
}
