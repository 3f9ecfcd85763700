/*
 * Asks the user to confirm the ads-free request before anything is sent. The description text gets
 * link handling, the submit button dismisses the dialog and then requests the SMS, and the cancel
 * button only dismisses. Like the offer dialog, it takes high priority from the injected provider
 * at construction. It is built through a Builder whose private factory attaches an empty arguments
 * bundle.
 */
package ru.calvovel.android.advertising.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.advertising.AdsDependencyProvider
import ru.calvovel.android.advertising.CommonAdsUtils
import ru.calvovel.android.advertising.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment

class MegafonReadAdsFreeDialogConfirm : BaseDialogFragment(), KoinComponent {

    val adsDependencyProvider: AdsDependencyProvider by inject()

    init {
        setPriority(adsDependencyProvider.getDialogHighPriority())
    }

    override fun getLayoutResId(): Int = R.layout.dialog_read_ads_free_megafon_confirm
    override fun init(savedInstanceState: Bundle?) {
        view?.findViewById<TextView>(R.id.tv_description_ads_free_megafon_confirm_dialog)
            ?.movementMethod = LinkMovementMethod.getInstance()

        view?.findViewById<Button>(R.id.btn_submit_ads_free_megafon_confirm_dialog)
            ?.setOnClickListener {
                // Confirming closes the dialog and sends the request for the ads-free SMS.
                dismiss()
                CommonAdsUtils.requestMegafonAdSms()
            }
        view?.findViewById<Button>(R.id.btn_cancel_ads_free_megafon_confirm_dialog)
            ?.setOnClickListener { safeDismiss() }
    }

    override fun isCancelableOnClickOutside(): Boolean = true

    class Builder() {
        fun build(): BaseDialogFragment {
            return newInstance()
        }
    }

    companion object {
        private fun newInstance(): MegafonReadAdsFreeDialogConfirm {
            val bundle = Bundle()
            val dialog = MegafonReadAdsFreeDialogConfirm()
            // The bundle is empty, but attaching it still means the fragment always has an
            // arguments object.
            dialog.arguments = bundle
            return dialog
        }
    }
}
