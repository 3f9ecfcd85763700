/*
 * Shows a high-priority offer of ads-free reading. Its main button opens the confirmation dialog
 * through the parent fragment manager, while the close icon and an optional skip label both
 * dismiss it. The nested Builder records whether the skip label is wanted, and the private factory
 * stores that flag in the fragment arguments that init reads back.
 */
package ru.calvovel.android.advertising.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.advertising.AdsDependencyProvider
import ru.calvovel.android.advertising.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment

class MegafonReadAdsFreeDialog : BaseDialogFragment(), KoinComponent {

    private val adsDependencyProvider: AdsDependencyProvider by inject()

    init {
        // Reading the lazily injected provider here resolves it as soon as the fragment is
        // constructed.
        setPriority(adsDependencyProvider.getDialogHighPriority())
    }

    override fun getLayoutResId(): Int = R.layout.dialog_read_ads_free_megafon
    override fun init(savedInstanceState: Bundle?) {
        view?.findViewById<Button>(R.id.btn_read_ads_free_megafon)?.setOnClickListener {
            // The confirmation is shown on top with no tag, and this dialog stays open behind it.
            MegafonReadAdsFreeDialogConfirm.Builder()
                .build()
                .show(parentFragmentManager, null)
        }
        val skipAdsTv = view?.findViewById<View>(R.id.tv_skip_ads_free_megafon)
        // requireArguments throws if no arguments bundle was attached, for example on an instance
        // made with the bare constructor. If the bundle lacks the flag, the label stays hidden.
        skipAdsTv?.visibility =
            if (requireArguments().getBoolean(ARG_SHOW_SKIP, false)) View.VISIBLE else View.GONE

        skipAdsTv?.setOnClickListener {
            safeDismiss()
        }
        view?.findViewById<ImageView>(R.id.iv_close_ads_free_megafon)?.setOnClickListener {
            safeDismiss()
        }
    }

    override fun isCancelableOnClickOutside(): Boolean = true

    class Builder() {
        /**
         * Defaults to false, so build() without showSkipBtn gives a dialog with the skip label
         * hidden.
         */
        private var skipButtonShown: Boolean = false

        fun showSkipBtn(show: Boolean): Builder {
            skipButtonShown = show
            return this
        }

        fun build(): BaseDialogFragment {
            return newInstance(skipButtonShown)
        }
    }

    companion object {
        private const val ARG_SHOW_SKIP = "MegafonReadAdsFreeDialog.ARG_SHOW_SKIP"

        private fun newInstance(showSkip: Boolean): MegafonReadAdsFreeDialog {
            val bundle = Bundle()
            val dialog = MegafonReadAdsFreeDialog()
            bundle.putBoolean(ARG_SHOW_SKIP, showSkip)
            dialog.arguments = bundle
            return dialog
        }
    }
}
