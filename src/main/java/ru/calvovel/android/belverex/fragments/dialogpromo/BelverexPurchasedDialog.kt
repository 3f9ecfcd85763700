/*
 * Shows the already-purchased promo dialog. newInstance stores an optional grace-period string in
 * the arguments. init, run by the base dialog, uses that string to choose the description text and
 * sets both the close icon and the share button to dismiss the dialog.
 */
package ru.calvovel.android.belverex.fragments.dialogpromo

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import java.text.SimpleDateFormat
import java.util.Date
import ru.calvovel.android.R
import ru.calvovel.android.R.id as ViewIds
import ru.calvovel.android.audio.R.string
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.commons.views.CenterIconButtonView
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.currency.LTLocaleHelper

class BelverexPurchasedDialog : BaseDialogFragment() {
    override fun getLayoutResId(): Int = R.layout.dialog_promo_belverex_already_purchased

    override fun init(savedInstanceState: Bundle?) {
        // A null or empty grace period selects the plain already-purchased text; otherwise the
        // parsed date is inserted into the grace-period string.
        val gracePeriod = arguments?.getString(ARG_GRACE_PERIOD)
        if (gracePeriod.isNullOrEmpty()) {
            view?.findViewById<TextView>(ViewIds.tv_promo_belverex_already_purchased_description)?.text =
                getString(string.promo_belverex_already_purchased)
        } else {
            // The date is shown as a two-digit day plus the full month name, in the app's current
            // locale rather than the system default.
            view?.findViewById<TextView>(ViewIds.tv_promo_belverex_already_purchased_description)?.text =
                getString(
                    string.promo_belverex_grace_period,
                    SimpleDateFormat("dd MMMM", LTLocaleHelper.getInstance().currentLocale).format(
                        Date(parseDateToSec(gracePeriod))
                    )
                )
        }

        // Each view is looked up through the nullable view, so a step is skipped without error
        // when no view is available.
        view?.findViewById<ImageView>(ViewIds.iv_close_belverex_promo_already_purchased)
            ?.setOnClickListener { dismiss() }

        view?.findViewById<CenterIconButtonView>(ViewIds.btn_belverex_promo_share_already_purchased)
            ?.setOnClickListener { dismiss() }
    }

    companion object {

        private const val ARG_GRACE_PERIOD: String = "BelverexPurchasedDialog.ARG_GRACE_PERIOD"

        @JvmStatic
        fun newInstance(gracePeriod: String?): BelverexPurchasedDialog {
            return BelverexPurchasedDialog().apply {
                // A null grace period is stored as is, and init treats it the same as an empty
                // one.
                arguments = bundleOf(ARG_GRACE_PERIOD to gracePeriod)
            }
        }
    }
}
