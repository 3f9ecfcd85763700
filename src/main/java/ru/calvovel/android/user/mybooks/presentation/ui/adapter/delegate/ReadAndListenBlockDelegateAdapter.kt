/*
 * Builds and binds the RecyclerView row for ReadAndListenBlockAdapterItem models. createViewHolder
 * inflates item_read_and_listen_block and passes the row view, together with the four constructor
 * dependencies, to a ReadAndListenBlockViewHolder. bindViewHolder then hands each model to that
 * holder's bind. The dependencies are kept for the delegate's lifetime and shared by every holder
 * it creates.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.ReadAndListenBlockAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.ReadAndListenBlockViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder.ViewHolderBinder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ViewHolderFactory

/**
 * sectionNavigator and appConfigurationProvider are not used in this class. They are only passed
 * on to each view holder, so any change to their type has to match the
 * ReadAndListenBlockViewHolder constructor.
 */
class ReadAndListenBlockDelegateAdapter(
    private val viewHolderFactory: ViewHolderFactory,
    private val viewHolderBinder: ViewHolderBinder,
    private val sectionNavigator: SectionNavigator,
    private val appConfigurationProvider: AppConfigurationProvider
) : DelegateAdapter<ReadAndListenBlockAdapterItem, ReadAndListenBlockViewHolder>(
    ReadAndListenBlockAdapterItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReadAndListenBlockViewHolder(
            parent.inflate(R.layout.item_read_and_listen_block),
            viewHolderFactory,
            viewHolderBinder,
            sectionNavigator,
            appConfigurationProvider
        )
    }

    override fun bindViewHolder(
        model: ReadAndListenBlockAdapterItem,
        viewHolder: ReadAndListenBlockViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind passes the full model whatever changed.
        viewHolder.bind(model)
    }
}
