/*
 * Shows the current user's operator subscriptions as a vertical list with one FAQ row at the end.
 * When the view is created, the fragment takes the user's subscriptions and passes them through
 * the filter use case with the app configuration. It then drops duplicates, sorts the rest by
 * expiry and wraps each one as a list item for the adapter. The adapter picks a view holder from
 * each item's viewType and fills subscription rows with a localized name, a formatted date and an
 * active or inactive state. The binding is only set between onViewCreated and onDestroyView.
 */
package ru.calvovel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.R
import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedNameUseCase
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.databinding.FragmentProfileSubscriptionsBinding
import ru.calvovel.android.databinding.ListItemSubscriptionBinding
import ru.calvovel.android.subscription.operator.FilterLitresOperatorSubscriptionsUseCase

class SubscriptionListFragment : BaseFragment() {
    private val appConfigurationProvider: AppConfigurationProvider by inject()
    private val filterSubscriptionsUseCase: FilterLitresOperatorSubscriptionsUseCase by inject()
    private val requiredGetUserUseCase: RequiredGetUserUseCase by inject()
    /**
     * Non-null only between onViewCreated and onDestroyView, which is why onViewCreated can use
     * binding!! right after assigning it.
     */
    var binding: FragmentProfileSubscriptionsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only inflates the layout; the binding is attached to this view later, in onViewCreated.
        return inflater.inflate(R.layout.fragment_profile_subscriptions, container, false)
    }

    override fun onDestroyView() {
        // Dropping the reference keeps the fragment from holding the destroyed view tree while it
        // sits on the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProfileSubscriptionsBinding.bind(view)
        val appConfiguration = appConfigurationProvider.getAppConfiguration()
        with(binding!!) {
            rvProfileSubscriptions.layoutManager = LinearLayoutManager(view.context)
            // If the user, their subscription list or the filter result is null, the adapter
            // becomes null and the list is empty, with no FAQ row either.
            rvProfileSubscriptions.adapter = requiredGetUserUseCase.invoke()?.operatorSubscriptions?.let {
                // distinctBy keeps the first subscription for each pair of expiry time and
                // partner. For example, two entries with the same validTill and partner collapse
                // into one row.
                filterSubscriptionsUseCase.invoke(it, appConfiguration)?.distinctBy{item->
                    Pair(item.validTill, item.subscriptionPartner)
                }?.let { activeSubscriptions ->
                    val visibleSubscriptions = if (appConfiguration.isReadFree()) activeSubscriptions.filter { it.id == 113L } else activeSubscriptions
                    // In a read-free configuration only the subscription with id 113 is kept.
                    // Sorting by validTill puts the earliest expiry first, and the FAQ item is
                    // added after mapping, so it always comes after every subscription.
                    SubscriptionListAdapter(visibleSubscriptions.sortedBy { it.validTill }.mapTo(ArrayList<ListItem>()) {
                        ListItem.OperatorSubscriptionListItem(it)
                    }.apply { add(ListItem.OperatorSubscriptionFaqListItem) })
                }
            }
        }
    }

    /**
     * The viewType values 0 and 1 must match the branches in onCreateViewHolder; a new subtype
     * with any other value makes view holder creation throw.
     */
    sealed class ListItem(val viewType: Int){
        data class OperatorSubscriptionListItem(val operatorSubscription: OperatorSubscription): ListItem(0)
        object OperatorSubscriptionFaqListItem: ListItem(1)
    }

    class SubscriptionListAdapter(private val items: ArrayList<ListItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each viewType maps to a layout and holder class, and onBindViewHolder depends on
            // that pairing through its safe casts.
            return when(viewType){
                0 -> SubscriptionItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_subscription, parent, false))
                1->FaqViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_operator_subscription_faq, parent, false)).apply {
                    itemView.setOnClickListener {
                    }
                }
                else -> throw IllegalArgumentException("Wrong view type for operator subscriptions screen.")
            }
        }

        override fun getItemViewType(position: Int): Int {
            return items[position].viewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
           (holder as? SubscriptionItemViewHolder)?.apply {
               // Both the holder and the item are safe-cast, so FAQ rows and any mismatched
               // pairing are skipped rather than crashing.
               val operatorSubscription = (items[position] as? ListItem.OperatorSubscriptionListItem)?.operatorSubscription
               operatorSubscription?.let {
                   binding.tvSubscriptionName.text = localizedNameUseCase.invoke(operatorSubscription)
                   binding.run {
                       // A status above zero counts as active, giving the "valid till" text and a
                       // green colour. Zero or a negative status gives the "valid end" text and
                       // the placeholder colour.
                       if (operatorSubscription.status > 0) {
                           // Date(long) reads validTill as milliseconds since the epoch before it
                           // is formatted with the shared pattern.
                           tvSubscriptionTillDate.text = holder.itemView.context.getString(
                               ru.calvovel.android.audio.R.string.subscription_valid_till,
                               dateFormat.format(Date(operatorSubscription.validTill))
                           )
                           tvSubscriptionCurrentState.setText(ru.calvovel.android.audio.R.string.subscription_state_is_active)
                           tvSubscriptionCurrentState.setTextColor(
                               ContextCompat.getColor(
                                   holder.itemView.context,
                                   ru.calvovel.android.audio.R.color.green_button_colors
                               )
                           )
                       } else {
                           tvSubscriptionTillDate.text = holder.itemView.context.getString(
                               ru.calvovel.android.audio.R.string.subscription_valid_end,
                               dateFormat.format(Date(operatorSubscription.validTill))
                           )
                           tvSubscriptionCurrentState.setText(ru.calvovel.android.audio.R.string.subscription_state_not_active)
                           tvSubscriptionCurrentState.setTextColor(
                               ContextCompat.getColor(
                                   holder.itemView.context,
                                   ru.calvovel.android.audio.R.color.book_card_view_placeholder
                               )
                           )
                       }
                       // Applied after either branch, so both state labels are shown in capitals,
                       // using the app's current locale rather than the device default.
                       tvSubscriptionCurrentState.text =
                           tvSubscriptionCurrentState.text.toString()
                               .uppercase(LTLocaleHelper.getInstance().currentLocale)
                   }
               }

            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    class FaqViewHolder(view: View): RecyclerView.ViewHolder(view)

    /**
     * Implementing KoinComponent lets each holder resolve the localized-name use case lazily
     * through inject.
     */
    class SubscriptionItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView),
        KoinComponent {
        val binding: ListItemSubscriptionBinding = ListItemSubscriptionBinding.bind(itemView)
        val localizedNameUseCase: GetSubscriptionLocalizedNameUseCase by inject()
    }

    companion object {
        fun newInstance() = SubscriptionListFragment()
        /**
         * One formatter shared by all rows: two-digit day and month, then a four-digit year,
         * separated by dots. The locale is captured once when the class initialises, so later
         * locale changes in the helper do not affect the format.
         */
        private val dateFormat = SimpleDateFormat("dd.MM.yyyy", LTLocaleHelper.getInstance().currentLocale)

    }
}
