/*
 * Shows the year review row with Jetpack Compose. Each view holder gets a new ComposeView and a
 * reference to the router's openYearReview as its action.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.YearReviewAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.YearReviewViewHolder
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

class YearReviewDelegateAdapter(private val myBooksScreenRouter: MyBooksScreenRouter) :
    DelegateAdapter<YearReviewAdapterItem, YearReviewViewHolder>(
        YearReviewAdapterItem::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        return YearReviewViewHolder(
            ComposeView(context),
            myBooksScreenRouter::openYearReview,
        )
    }

    override fun bindViewHolder(
        model: YearReviewAdapterItem,
        viewHolder: YearReviewViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // bind takes no arguments, so neither the model nor the payloads reach the holder. The
        // holder gets no data from the item.
        viewHolder.bind()
    }
}
