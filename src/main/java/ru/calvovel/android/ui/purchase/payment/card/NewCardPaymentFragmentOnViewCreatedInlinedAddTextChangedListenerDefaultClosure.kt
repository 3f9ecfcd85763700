/*
 * Formats and checks a card expiry date typed as MM/YY. dateText keeps the text from the previous
 * call, so a slash is added only while the text grows or stays the same length, which lets the
 * user delete it. Once five characters are present, the month and two-digit year are checked
 * against the current year. The fragment then shows an error or its default date state, and focus
 * moves to the CVV field if that field doesn't hold three characters yet.
 */
package ru.calvovel.android.ui.purchase.payment.card

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

class NewCardPaymentFragmentOnViewCreatedInlinedAddTextChangedListenerDefaultClosure(private val dateText: AtomicReference<String?>, private val fragment: NewCardPaymentFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return

        val realDateLength = s.length

        // dateText must already hold a non-null string before the first edit, since it is read
        // with a non-null assertion.
        if (dateText.get()!!.length <= realDateLength) {
            if (!s.contains("/")) {
                if (realDateLength > 2) {
                    s.insert(2, "/")
                    // The insert re-enters this watcher, which has already handled the formatted text.
                    return
                } else if (realDateLength == 2) {
                    s.append("/")
                }
            }
        }

        dateText.set(s.toString())

        if (realDateLength == 5) {
            val dateElements = s.split("/")
            if (dateElements.size == 2) {
                val month = dateElements.first().toIntOrNull() ?: 0
                val year = dateElements.last().toIntOrNull() ?: 0
                // Example: "07/29" gives month 7 and year 29, accepted while the current year
                // modulo 100 is 29 or less.
                if (month in 1..12 && year >= Calendar.getInstance().get(Calendar.YEAR) % 100) {
                    fragment.binding.cardNumberError.visibility = View.GONE
                    fragment.showDefaultCardDateState()
                } else {
                    fragment.showDateError(false)
                }
            } else {
                fragment.showDateError(false)
            }

            if ((fragment.binding.cardCvv.text ?: "").length != 3) {
                fragment.binding.cardCvvLayout.visibility = View.VISIBLE
                fragment.binding.cardCvv.requestFocus()
            }
        } else {
            fragment.showDefaultCardDateState()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Ignoring
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Ignoring
    }
}
