/*
 * Hosts a Compose block for the bound item's landeRio data and forwards its click to a callback
 * given at construction.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.LandeRioAdapterItem
import ru.calvovel.android.user.mybooks.presentation.view.LandeRioBlock

class LandeRioViewHolder(
    private val composeView: ComposeView,
    val onClick: () -> Unit,
) : RecyclerView.ViewHolder(composeView) {

    fun bind(item: LandeRioAdapterItem) {
        // setContent replaces whatever was composed for the previous item, and the same onClick is
        // reused for every item.
        composeView.setContent {
            LandeRioBlock(
                landeRio = item.landeRio,
                onClick = onClick
            )
        }
    }
}
