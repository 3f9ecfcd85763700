/*
 * Shows the subscription footnote row. A binding-based holder fills one text view from string
 * resources chosen by the model's flags, and shows a link in only one branch. The adapter inflates
 * the binding without attaching it to the parent and passes every bind to the holder, ignoring
 * payloads.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.SubscriptionListItemFootnoteBinding
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionFootNoteItem

class LitresSubscriptionFootNoteAdapter :
    DelegateAdapter<LitresSubscriptionFootNoteItem,
            LitresSubscriptionFootNoteAdapter.LitresSubscriptionFootNoteHolder>(
        LitresSubscriptionFootNoteItem::class.java
    ) {

    /**
     * attachToParent is false because RecyclerView attaches the item view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LitresSubscriptionFootNoteHolder(
            SubscriptionListItemFootnoteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(
        model: LitresSubscriptionFootNoteItem,
        viewHolder: LitresSubscriptionFootNoteHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    class LitresSubscriptionFootNoteHolder(
        private val binding: SubscriptionListItemFootnoteBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: LitresSubscriptionFootNoteItem) = with(binding) {
            // When isWinter2025 is true, the text joins footnote1 and footnote2, plus footnote3
            // only if a trial is available, separated by blank lines. For example, with no trial
            // the text is footnote1, two newlines, then footnote2.
            listItemFootNote.text = if (model.isWinter2025) {
                buildString {
                    append(holderContext().getString(R.string.litres_subscription_new_landing_footnote1))
                    append("\n\n")
                    append(holderContext().getString(R.string.litres_subscription_new_landing_footnote2))
                    if (model.isTrialAvailable) {
                        append("\n\n")
                        append(holderContext().getString(R.string.litres_subscription_new_landing_footnote3))
                    }
                }
            } else {
                // Otherwise a single string resource is shown, and only in this case is the link
                // below visible.
                holderContext().getString(R.string.litres_subscription_landing_footnote_winter_2025)
            }
            footNoteLink.isVisible = !model.isWinter2025
            // The listener is set only when the link is visible. A hidden link keeps any listener
            // from an earlier bind of this holder.
            if (!model.isWinter2025) {
                footNoteLink.setOnClickListener {
                    binding.root.context.apply {
                        // On tap, the site opens with one path segment. Its resource is chosen at
                        // tap time, not at bind time, from
                        // LitresSubscriptionManager.isNewStoryListItemAB().
                        UrlUtils.goToSite(
                            context = this,
                            builder = UrlBuilder.create()
                                .addPathSegment(
                                    resources.getString(
                                        if (LitresSubscriptionManager.isNewStoryListItemAB()) {
                                            R.string.SUBSCRIPTION_STORY_LIST_ITEM_AB
                                        } else {
                                            R.string.SUBSCRIPTION_STORY
                                        }
                                    )
                                )
                        )
                    }
                }
            }
        }
    }
}
