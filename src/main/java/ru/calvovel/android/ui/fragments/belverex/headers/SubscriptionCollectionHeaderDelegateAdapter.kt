/*
 * Fills the active-subscription collection header row in a RecyclerView. The delegate adapter
 * inflates the layout in createViewHolder, and bindViewHolder then writes into the holder's
 * binding. The left-book count controls whether the count label shows and which text resource is
 * used. The rebill flag chooses between a plain next-rebill sentence and a sentence that ends in a
 * clickable prolong action, which calls back the listener. Payloads are not read, so every bind
 * rewrites the whole header.
 */
package ru.calvovel.android.ui.fragments.belverex.headers

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import ru.calvovel.android.R
import ru.calvovel.android.abonementexclusives.presentation.BelverexExclusivesHeaderDelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate

class SubscriptionCollectionHeaderDelegateAdapter(
    private val dateFormat: SimpleDateFormat,
    private val listener: OnActiveSubscriptionHeaderClickListener
) : DelegateAdapter<ActiveSubscriptionCollectionHeaderDelegateItem, SubscriptionCollectionHeaderViewHolder>(
    ActiveSubscriptionCollectionHeaderDelegateItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SubscriptionCollectionHeaderViewHolder(parent.inflate(R.layout.header_subscription_collection))

    override fun bindViewHolder(
        model: ActiveSubscriptionCollectionHeaderDelegateItem,
        viewHolder: SubscriptionCollectionHeaderViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        val isLeftBook = model.leftBookCount
        val rebill = model.rebill
        val nextRebillDateInMillis = model.nextRebillDate
        val binding = viewHolder.binding
        // These visibilities are set on every bind, so a recycled holder does not keep the state
        // of an earlier row.
        binding.run {
            cvSubscriptionCollectionLeftBook.visibility = View.VISIBLE
            actionButton.visibility = View.GONE
            llHeaderCollectionLabelTop.visibility = View.GONE
        }
        // nextRebillDate is treated as epoch milliseconds and formatted with the injected
        // dateFormat; the result is the second format argument in all four branches.
        val nextRebillDateAsString = Date(nextRebillDateInMillis).run { dateFormat.format(this) }
        // With rebill true the sentence is plain text, and its resource is chosen by whether any
        // books are left. With rebill false the sentence gets a clickable postfix instead.
        val nextRebilDateByText: CharSequence = if (rebill) {
            if (isLeftBook > 0) {
                binding.root.context.getString(
                    R.string.belverex_collection_left_new_book_description,
                    "2",
                    nextRebillDateAsString
                )
            } else {
                binding.root.context.getString(
                    R.string.belverex_collection_left_book_description,
                    "2",
                    nextRebillDateAsString
                )
            }
        } else {
            if (isLeftBook > 0) {
                val description =
                    binding.root.context.getString(
                        R.string.belverex_collection_left_new_book_prolong_description,
                        "2", nextRebillDateAsString
                    )
                val action = binding.root.context.getString(R.string.subscription_activated_plolong)
                // This call gets the description, the action label and a lambda, and its return
                // value becomes this branch's text. Tapping it with books left calls
                // onProlongWebClicked; the branch below calls onProlongClicked instead.
                BelverexExclusivesHeaderDelegateAdapter.addClickablePostfix(
                    description, action, binding.root.context
                ) {
                    listener.onProlongWebClicked()
                }
            } else {
                val description =
                    binding.root.context.getString(
                        R.string.belverex_collection_left_book_prolong_description, "2",
                        nextRebillDateAsString
                    )
                val action = binding.root.context.getString(R.string.subscription_activated_plolong)
                val lnkBold = BelverexExclusivesHeaderDelegateAdapter.addClickablePostfix(
                    description, action, binding.root.context
                ) {
                    listener.onProlongClicked()
                }
                lnkBold
            }
        }

        with(binding.tvSubscriptionCollectionLeftBook) {
            // Only a positive count shows the label. For example, a count of 3 gives the
            // available-books string, a space and 3. Zero or a negative count hides the view.
            if (isLeftBook > 0) {
                visibility = View.VISIBLE
                text = String.format("%s %d",
                    binding.root.context.getString(R.string.subscription_available_books), isLeftBook)
            } else {
                visibility = View.GONE
            }
        }

        with(binding.tvSubscriptionCollectionNewBookDate) {
            text = nextRebilDateByText
        }
        with(binding.tvSubscriptionCollectionDescription) {
            text = binding.root.context.getString(R.string.belverex_collection_active_description)
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        }
        // LinkMovementMethod makes clickable spans in these TextViews respond to taps; without it
        // the prolong postfix would show but not react.
        binding.tvSubscriptionCollectionDescription.movementMethod = LinkMovementMethod()
        binding.tvSubscriptionCollectionNewBookDate.movementMethod = LinkMovementMethod()
        with(binding.tvSubscriptionCollectionDiscount) {
            visibility = View.GONE
        }
    }
}
