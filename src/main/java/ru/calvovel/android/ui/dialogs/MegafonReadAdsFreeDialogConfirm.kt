/*
 * Shows the confirmation step of the ads-free offer. Its description text has clickable links, and
 * its submit and cancel buttons each pass this dialog to their own listener. Builder takes no
 * options and only calls newInstance. As in the offer dialog, all lookups are null-safe, so a
 * missing view is skipped silently.
 */
package ru.calvovel.android.ui.dialogs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView

import app.ui.dialogs.click.listeners.MegafonConfirmCancelClickListener
import app.ui.dialogs.click.listeners.MegafonConfirmSubmitClickListener

import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment

class MegafonReadAdsFreeDialogConfirm : BaseDialogFragment() {

    init {
        priority = 30
    }

    override fun init(savedInstanceState: Bundle?) {
        // Clickable links in description
        view?.findViewById<TextView>(R.id.tv_description_ads_free_megafon_confirm_dialog)?.let {
            // Without LinkMovementMethod, link spans in the description would show but not respond
            // to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }

        // Submit button
        view?.apply {
            findViewById<Button>(R.id.btn_submit_ads_free_megafon_confirm_dialog)
                ?.setOnClickListener(MegafonConfirmSubmitClickListener(this@MegafonReadAdsFreeDialogConfirm))
        }

        // Cancel button
        view?.apply {
            findViewById<Button>(R.id.btn_cancel_ads_free_megafon_confirm_dialog)
                ?.setOnClickListener(MegafonConfirmCancelClickListener(this@MegafonReadAdsFreeDialogConfirm))
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_read_ads_free_megafon_confirm

    override fun isCancelableOnClickOutside(): Boolean = true

    class Builder {

        /**
         * Takes no settings; every call returns a new dialog instance.
         */
        fun build(): BaseDialogFragment {
            return newInstance()
        }
    }

    companion object {
        private fun newInstance(): MegafonReadAdsFreeDialogConfirm {
            // An empty bundle is still attached, so code that reads the arguments gets a bundle
            // instead of an exception.
            val args = Bundle()
            val fragment = MegafonReadAdsFreeDialogConfirm()
            fragment.arguments = args
            return fragment
        }
    }
}
