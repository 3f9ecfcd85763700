/*
 * Shows an ads-free offer dialog with an offer button, an optional skip link and a close icon, and
 * hands each click to a listener that receives this dialog. Callers go through Builder, which
 * passes the skip flag through newInstance into the fragment's arguments. init then reads that
 * flag back to show or hide the skip link. Every view lookup is null-safe, so a missing view
 * leaves its control unwired instead of failing.
 */
package ru.calvovel.android.ui.dialogs

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import app.ui.dialogs.click.listeners.MegafonReadAdsFreeButtonClickListener
import app.ui.dialogs.click.listeners.MegafonReadAdsFreeCloseClickListener
import app.ui.dialogs.click.listeners.MegafonReadAdsFreeSkipClickListener

import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment

class MegafonReadAdsFreeDialog : BaseDialogFragment() {

    init {
        // Sets the inherited priority to 30, the same value the confirm dialog uses.
        priority = 30
    }

    override fun init(savedInstanceState: Bundle?) {
        // Read ads free button
        view?.apply {
            findViewById<Button>(R.id.btn_read_ads_free_megafon)
                ?.setOnClickListener(MegafonReadAdsFreeButtonClickListener(this@MegafonReadAdsFreeDialog))
        }

        // Skip button
        view?.findViewById<View>(R.id.tv_skip_ads_free_megafon)?.apply {
            // A missing key reads as false. For example, a Builder that never called showSkipBtn
            // yields GONE.
            visibility = when (requireArguments().getBoolean(ARG_SHOW_SKIP, false)) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            setOnClickListener(MegafonReadAdsFreeSkipClickListener(this@MegafonReadAdsFreeDialog))
        }

        // Close button
        view?.findViewById<ImageView>(R.id.iv_close_ads_free_megafon)?.let {
            // Inside let, this still refers to the dialog, so this listener receives the same
            // instance as the others.
            it.setOnClickListener(MegafonReadAdsFreeCloseClickListener(this))
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_read_ads_free_megafon

    override fun isCancelableOnClickOutside(): Boolean = true

    /**
     * showSkip starts as false, and each build call creates a new fragment.
     */
    class Builder {
        private var showSkip: Boolean = false

        fun showSkipBtn(flag: Boolean): Builder {
            showSkip = flag
            return this
        }

        fun build(): BaseDialogFragment {
            return newInstance(showSkip)
        }
    }

    companion object {
        private const val ARG_SHOW_SKIP = "MegafonReadAdsFreeDialog.ARG_SHOW_SKIP"

        /**
         * The flag goes into the arguments bundle because arguments survive fragment recreation
         * and a plain field would not.
         */
        private fun newInstance(showSkip: Boolean): MegafonReadAdsFreeDialog {
            val args = Bundle()
            val fragment = MegafonReadAdsFreeDialog()
            args.putBoolean(ARG_SHOW_SKIP, showSkip)
            fragment.arguments = args
            return fragment
        }
    }
}
