/*
 * When the phone field gains focus, this resets its look: text that is only whitespace is cleared,
 * the rounded stroke background and InputPhoneAdapter's shared text colours are applied, and focus
 * is requested again. Losing focus does nothing.
 */
package checkout.phone

import android.view.View
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.holder.InputPhoneAdapter

class PhoneFocusListener(val holder: InputPhoneAdapter.InputPhoneHolder) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            with(holder.binding) {
                if (userPhone.text.toString().isBlank()) {
                    userPhone.setText("")
                }
                
                userPhone.setBackgroundResource(R.drawable.white_rounded_stroke)
                
                InputPhoneAdapter.applyTextColors(userPhone)
                
                userPhone.requestFocus()
            }
        }
    }
}
