/*
 * Bottom sheet that asks the user to confirm turning the adult content setting off. The confirm
 * button closes any LTDialog progress dialog and calls disbleAdultContent on the injected
 * AdultContentManager. The dialog does not close at that point. It waits for the manager's
 * onAdultContentSettingChanged callback, which it receives only while registered as a delegate
 * between onStart and onStop. That callback dismisses this sheet and shows
 * AdultContentFilterConfirmedDialog. Every dismissal, by any path, clears the LTDialogManager
 * block flag through the dismiss listener.
 */
package ru.calvovel.android.adult_content.dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.java.KoinJavaComponent.inject
import ru.calvovel.android.R
import ru.calvovel.android.databinding.DialogAdultContentFilterConfirmBinding
import ru.calvovel.android.managers.adult_content.AdultContentManager
import ru.calvovel.android.ui.dialogs.LTDialog
import ru.calvovel.android.ui.dialogs.LTDialogManager

class AdultContentFilterConfirmDialog(context: Context) : BottomSheetDialog(
    context, R.style.BottomSheetDialogStyle),
    AdultContentManager.Delegate {

    /**
     * Koin lazy injection, so the manager is resolved on the first getter access, not when the
     * dialog is constructed.
     */
    private val adultContentManagerLazy: Lazy<AdultContentManager> = inject(AdultContentManager::class.java)
    private val adultContentManager: AdultContentManager
        get() = adultContentManagerLazy.value

    private val cancellable = true
    private var binding: DialogAdultContentFilterConfirmBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        with(layoutInflater.inflate(R.layout.dialog_adult_content_filter_confirm, null, false)) {
            binding = DialogAdultContentFilterConfirmBinding.bind(this)

            setContentView(this)
            setCancelable(cancellable)

            // Confirming leaves the sheet open; it closes only when the manager reports the change
            // back through onAdultContentSettingChanged.
            binding!!.btnConfirmDisableAdultContent.setOnClickListener {
                LTDialog.closeProgressDialog()
                adultContentManager.disbleAdultContent()
            }

            binding!!.btnConfirmDialogCancel.setOnClickListener {
                dismiss()
            }

            binding!!.ivConfirmDialogClose.setOnClickListener {
                dismiss()
            }
            // Opens the sheet fully expanded instead of at its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            setOnDismissListener {
                LTDialogManager.getInstance().setBlockDialogManager(false)
            }
        }
    }

    /**
     * needRefresh is ignored. This sheet is dismissed before the confirmation sheet is shown, so
     * the two are never on screen together.
     */
    override fun onAdultContentSettingChanged(needRefresh: Boolean) {
        dismiss()
        LTDialog.closeProgressDialog()
        AdultContentFilterConfirmedDialog(context).show()
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart/onStop, so setting changes that arrive while the dialog
        // is not started do not reach it.
        adultContentManager.addDelegate(this)
    }

    override fun onStop() {
        super.onStop()
        adultContentManager.removeDelegate(this)
    }
}
