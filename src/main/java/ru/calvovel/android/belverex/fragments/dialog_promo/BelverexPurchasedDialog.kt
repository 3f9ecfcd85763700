/*
 * Shows a dialog telling the user the purchase already exists, optionally with a grace-period
 * date. newInstance stores the nullable grace-period string in the arguments. init reads it back,
 * fills the description text, and makes both the close icon and the share button dismiss the
 * dialog.
 */
package ru.calvovel.android.belverex.fragments.dialog_promo

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.commons.views.CenterIconButtonView
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.currency.LTLocaleHelper

class BelverexPurchasedDialog : BaseDialogFragment() {

    companion object {
        private const val ARG_GRACE_PERIOD = "BelverexPurchasedDialog.ARG_GRACE_PERIOD"

        @JvmStatic
        fun newInstance(gracePeriod: String?): BelverexPurchasedDialog {
            return BelverexPurchasedDialog().apply {
                // A null grace period is stored as-is and read back as null in init.
                arguments = bundleOf(ARG_GRACE_PERIOD to gracePeriod)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Every view lookup below uses view?., so nothing is set or wired when the dialog has no
        // view yet.
        val gracePeriod = arguments?.getString(ARG_GRACE_PERIOD)

        // Null and empty grace periods both fall through to the plain already-purchased text.
        if(gracePeriod?.isNotEmpty() == true) {
            // The string is converted by parseDateToSec, wrapped in a Date and formatted as dd
            // MMMM in the current locale. In an English locale a date on the fifth of March gives
            // "05 March".
            view?.findViewById<TextView>(R.id.tv_promo_belverex_already_purchased_description)?.text =
                getString(ru.calvovel.android.belverex.R.string.promo_belverex_grace_period, SimpleDateFormat("dd MMMM", LTLocaleHelper.getInstance().currentLocale).format(Date(gracePeriod.parseDateToSec())))
        } else {
            view?.findViewById<TextView>(R.id.tv_promo_belverex_already_purchased_description)?.let {
                it.text = getString(ru.calvovel.android.belverex.R.string.promo_belverex_already_purchased)
            }
        }
        view?.findViewById<ImageView>(R.id.iv_close_belverex_promo_already_purchased)?.setOnClickListener {
            dismiss()
        }
        // The share button does nothing beyond closing the dialog, the same as the close icon.
        view?.findViewById<CenterIconButtonView>(R.id.btn_belverex_promo_share_already_purchased)?.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_promo_belverex_already_purchased
    }
}
