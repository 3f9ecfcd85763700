/*
 * Shows the congratulations row, which is the congratulations string, a space, and the item's
 * validTill formatted with subscriptionDateFormat.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View
import android.widget.TextView
import java.text.ParseException
import java.util.Date
import ru.calvovel.android.belverex.R
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemCongratulations
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionCongratulationsBinding
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter

class BelverexCongratulationsHolder(view: View) : BelverexAdapter.Holder(view) {
    val binding: ListItemSubscriptionCongratulationsBinding = ListItemSubscriptionCongratulationsBinding.bind(view)
    private val congratulationsTextView: TextView = binding.congratulationsText

    override fun onBind(item: BelverexItem) {
        item as BelverexItemCongratulations
        // If validTill cannot be parsed, the current time is used, so the row then shows today's
        // date.
        val validTill = try {
            dateFormat.parse(item.validTill)
        } catch (e: ParseException) {
            Date()
        }
        val formattedValidTill = subscriptionDateFormat.format(validTill)
        // This is plain concatenation with no spans, so the text has nothing tappable.
        val validText =
            context.getString(R.string.subscription_congrats) + " " + formattedValidTill
        congratulationsTextView.text = validText
    }
}
