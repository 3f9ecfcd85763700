/*
 * First-step bottom sheet for the adult content filter, offering to enable or disable it. Enable
 * calls enableAdultContent directly, then waits for the manager's onAdultContentSettingChanged
 * callback, which dismisses this sheet and shows AdultContentFilterConfirmedDialog. Disable does
 * not change anything itself; it opens AdultContentFilterConfirmDialog on top and leaves this
 * sheet open. The sheet listens to the manager only between onStart and onStop, and every
 * dismissal clears the LTDialogManager block flag.
 */
package ru.calvovel.android.adult_content.dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.java.KoinJavaComponent.inject
import ru.calvovel.android.R
import ru.calvovel.android.databinding.DialogAdultContentFilterBinding
import ru.calvovel.android.managers.adult_content.AdultContentManager
import ru.calvovel.android.ui.dialogs.LTDialog
import ru.calvovel.android.ui.dialogs.LTDialogManager

class AdultContentFilterDialog(context: Context) : BottomSheetDialog(
    context,
    R.style.BottomSheetDialogStyle
),
    AdultContentManager.Delegate {

    private val adultContentManagerLazy: Lazy<AdultContentManager> =
        inject(AdultContentManager::class.java)
    private val adultContentManager: AdultContentManager
        get() = adultContentManagerLazy.value

    private val cancellable = true
    private var binding: DialogAdultContentFilterBinding? = null


    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        with(layoutInflater.inflate(R.layout.dialog_adult_content_filter, null, false)) {
            binding = DialogAdultContentFilterBinding.bind(this)

            setContentView(this)
            setCancelable(cancellable)

            binding!!.btnEnableAdultContent.setOnClickListener {
                LTDialog.closeProgressDialog()
                adultContentManager.enableAdultContent()
            }

            binding!!.btnDisableAdultContent.setOnClickListener {
                LTDialog.closeProgressDialog()
                // This sheet stays shown and registered. While both sheets are up, both are
                // delegates of the same manager.
                AdultContentFilterConfirmDialog(context).show()
            }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            setOnDismissListener {
                LTDialogManager.getInstance().setBlockDialogManager(false)
            }
        }
    }

    /**
     * Closes the progress dialog before dismissing, the reverse of the order
     * AdultContentFilterConfirmDialog uses. Either order ends with this sheet replaced by the
     * confirmed sheet.
     */
    override fun onAdultContentSettingChanged(needRefresh: Boolean) {
        LTDialog.closeProgressDialog()
        dismiss()
        AdultContentFilterConfirmedDialog(context).show()
    }

    override fun onStart() {
        super.onStart()
        adultContentManager.addDelegate(this)
    }

    override fun onStop() {
        // Unregisters before super.onStop, so no callback reaches the dialog once it starts
        // stopping.
        adultContentManager.removeDelegate(this)
        super.onStop()
    }
}
