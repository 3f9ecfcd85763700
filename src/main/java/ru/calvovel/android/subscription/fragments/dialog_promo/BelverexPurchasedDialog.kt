/*
 * Shows a dialog saying the promo is already purchased, with one of two messages. When a
 * grace-period string was passed to newInstance, the message includes that date, formatted as day
 * and full month name in the locale from LTLocaleHelper. Otherwise a fixed text is shown. The
 * close icon and the share button get their listeners here, and each listener receives this
 * dialog.
 */
package ru.calvovel.android.subscription.fragments.dialog_promo

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import java.text.SimpleDateFormat
import java.util.Date
import lambdas.app.android.subscription.dialogs.promo.DialogCloseClickListener
import lambdas.app.android.subscription.dialogs.promo.ShareClickListener
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.CenterIconButtonView
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.ui.dialogs.BaseDialogFragment

class BelverexPurchasedDialog : BaseDialogFragment() {

    companion object {

        private const val ARG_GRACE_PERIOD = "BelverexPurchasedDialog.ARG_GRACE_PERIOD"

        @JvmStatic
        fun newInstance(gracePeriod: String?) =
                BelverexPurchasedDialog().apply {
                    arguments = bundleOf(ARG_GRACE_PERIOD to gracePeriod)
                }
    }

    override fun _init(savedInstanceState: Bundle?) {
        val gracePeriod = arguments?.getString(ARG_GRACE_PERIOD)
        // Both null and "" select the generic text. Only a non-empty value goes through date
        // parsing.
        if (gracePeriod.isNullOrEmpty()) {
            // The safe calls mean nothing is set if the view or the TextView is absent.
            view?.findViewById<TextView>(R.id.tv_promo_belverex_already_purchased_description)
                    ?.text = getString(ru.calvovel.android.subscription.R.string.promo_belverex_already_purchased)
        } else {
            view?.findViewById<TextView>(R.id.tv_promo_belverex_already_purchased_description)
                    ?.text = getString(
                    ru.calvovel.android.subscription.R.string.promo_belverex_grace_period,
                    SimpleDateFormat(
                        "dd MMMM",
                        LTLocaleHelper.getInstance()
                            .currentLocale
                    ).format(
                        Date(
                            parseDateToSec(
                                gracePeriod
                            )
                        )
                    )
                )
        }
        view?.findViewById<ImageView>(R.id.iv_close_belverex_promo_already_purchased)?.setOnClickListener(
                DialogCloseClickListener(this)
        )
        view?.findViewById<CenterIconButtonView>(R.id.btn_belverex_promo_share_already_purchased)?.setOnClickListener(
                ShareClickListener(this)
        )
    }

    override fun _getLayoutResId(): Int = R.layout.dialog_promo_belverex_already_purchased
}
