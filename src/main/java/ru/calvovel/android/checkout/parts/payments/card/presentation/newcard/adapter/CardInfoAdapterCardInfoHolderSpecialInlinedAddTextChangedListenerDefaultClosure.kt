/*
 * Formats and checks a card expiry date as the user types, as a text watcher bound to one card
 * info holder. On growing input without a slash it inserts one after the first two characters and
 * returns, leaving the re-entrant call to validate the new text. The previousText reference is
 * shared state: it must hold a non-null string before the first change, and it is updated on every
 * pass that reaches validation. A complete five-character date is checked and, if the CVV is not
 * yet three characters, focus moves to the CVV field.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import java.util.concurrent.atomic.AtomicReference
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.core.utils.extensions.requiredLast

class CardInfoAdapterCardInfoHolderSpecialInlinedAddTextChangedListenerDefaultClosure(private val previousText: AtomicReference<String?>,
                      private val holder: CardInfoAdapter.CardInfoHolder
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val length = s.length
        // Insert the month/year separator only while the text is growing
        if (previousText.get()!!.length <= length) {
            if (!s.contains("/")) {
                // For example, "123" becomes "12/3" and "12" becomes "12/". Changing the Editable
                // here runs this watcher again with the new text.
                if (length > 2) s.insert(2, "/") else if (length == 2) s.append("/")
                // The nested afterTextChanged call has already handled the formatted text.
                if (length >= 2) return
            }
        }
        // Stored before validation so the next call can tell whether the text grew. Deleting skips
        // formatting, so the slash can be erased.
        previousText.set(s.toString())
        // Five characters is a full "MM/YY" value.
        if (length == 5) {
            val dateParts = s.split("/")
            if (dateParts.size == 2) {
                // A part that is not a number becomes 0, so the month or year check fails.
                val month = (dateParts.requiredFirst()).toIntOrNull() ?: 0
                val year = (dateParts.requiredLast()).toIntOrNull() ?: 0
                if (month in 1..12 && year >= 22) {
                    holder.binding.cardDateError.visibility = View.GONE
                    holder.showDefaultDateState()
                } else holder.showDateError(false)
            } else {
                holder.showDateError(false)
            }
            if ((holder.binding.cardCvv.text ?: "").length != 3) {
                holder.binding.cardCvvLayout.visibility = View.VISIBLE
                holder.binding.cardCvv.requestFocus()
            }
        } else {
            // Any incomplete length clears the error state.
            holder.showDefaultDateState()
        }
    }
}
