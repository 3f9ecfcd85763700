/*
 * Bottom sheet that asks whether to show hidden adult content. It takes a caller-supplied yes
 * callback, which runs only after the manager reports the setting changed. Construction sets the
 * LTDialogManager block flag. The enable button clears that flag, closes the progress dialog and
 * calls enableAdultContent. The sheet stays open until onAdultContentSettingChanged, which closes
 * progress, runs yes and then dismisses. The disable button only dismisses, and every dismissal
 * clears the block flag again.
 */
package ru.calvovel.android.adult_content.dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.java.KoinJavaComponent.inject
import ru.calvovel.android.R
import ru.calvovel.android.databinding.DialogAdultContentFilterShowHiddenBinding
import ru.calvovel.android.managers.adult_content.AdultContentManager
import ru.calvovel.android.ui.dialogs.LTDialog
import ru.calvovel.android.ui.dialogs.LTDialogManager

/**
 * yes is kept as a property so the delegate callback can call it later, after the asynchronous
 * setting change completes.
 */
class AdultContentFilterShowHiddenDialog(context: Context, private val yes: () -> Unit) :
    BottomSheetDialog(
        context,
        R.style.BottomSheetDialogStyle
    ),
    AdultContentManager.Delegate {

    private val adultContentManagerLazy: Lazy<AdultContentManager> =
        inject(AdultContentManager::class.java)
    private val adultContentManager: AdultContentManager
        get() = adultContentManagerLazy.value

    private val cancellable = true
    private var binding: DialogAdultContentFilterShowHiddenBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Set in init, so the block is active from construction even before show(). It is lifted
        // by the enable button or by any dismissal.
        LTDialogManager.getInstance().setBlockDialogManager(true)
        with(
            layoutInflater.inflate(
                R.layout.dialog_adult_content_filter_show_hidden,
                null,
                false
            )
        ) {
            binding = DialogAdultContentFilterShowHiddenBinding.bind(this)

            setContentView(this)
            setCancelable(cancellable)

            binding!!.btnEnableAdultContent.setOnClickListener {
                // The block is lifted before enabling, so it is already off by the time the
                // setting-changed callback runs yes.
                LTDialogManager.getInstance().setBlockDialogManager(false)
                LTDialog.closeProgressDialog()
                adultContentManager.enableAdultContent()
            }

            binding!!.btnDisableAdultContent.setOnClickListener {
                dismiss()
            }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            setOnDismissListener {
                LTDialogManager.getInstance().setBlockDialogManager(false)
            }
        }
    }

    override fun onAdultContentSettingChanged(needRefresh: Boolean) {
        LTDialog.closeProgressDialog()
        // yes runs while the sheet is still showing; the dismiss listener's flag reset follows
        // after it.
        yes()
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        adultContentManager.addDelegate(this)
    }

    override fun onStop() {
        super.onStop()
        adultContentManager.removeDelegate(this)
    }
}
