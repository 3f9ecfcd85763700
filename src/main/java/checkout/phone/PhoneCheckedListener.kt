/*
 * Forwards each checked-state change of a compound button to the holder's
 * shouldSaveChangedCallback, passing the new checked value unchanged.
 */
package checkout.phone

import android.widget.CompoundButton
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.holder.InputPhoneAdapter

class PhoneCheckedListener(val holder: InputPhoneAdapter.InputPhoneHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        holder.shouldSaveChangedCallback.invoke(isChecked)
    }
}
