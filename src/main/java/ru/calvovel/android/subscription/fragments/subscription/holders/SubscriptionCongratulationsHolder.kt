/*
 * Shows a congratulations line ending with the subscription's end date. The date is parsed from
 * item.validTill with dateFormat and written out with subscriptionDateFormat.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import android.widget.TextView
import java.text.ParseException
import java.util.Date
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemCongratulations
import ru.calvovel.android.subscription.databinding.ListItemSubscriptionCongratulationsBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionCongratulationsHolder(view: View) : SubscriptionAdapter.Holder(view) {

    val binding = ListItemSubscriptionCongratulationsBinding.bind(view)

    private val congratulationsText: TextView = binding.congratulationsText

    override fun onBind(item: LitresSubscriptionItem) {
        item as SubscriptionItemCongratulations
        // If dateFormat cannot parse validTill, the current moment is used instead, so the line
        // shows today's date rather than failing.
        val newDate = try {
            dateFormat.parse(item.validTill)
        } catch (e: ParseException) {
            Date()
        }
        // Appends one space and the formatted date to the congratulations string.
        congratulationsText.text = context.getString(R.string.subscription_congrats) + " ${subscriptionDateFormat.format(newDate)}"
    }



}
