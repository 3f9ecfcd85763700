/*
 * Shows a bottom sheet that asks whether to turn safe mode on or off, and passes the choice to an
 * injected content manager. While the sheet is showing, it marks the shared extended UI as
 * blocking other dialogs, and it clears that mark when the sheet is dismissed. The sheet is the
 * manager's delegate only between onStart and onStop. When the manager reports a setting change,
 * the sheet closes the progress dialog, runs the yes callback and dismisses itself.
 */
package ru.calvovel.android.adultdialog.presentation

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import org.koin.java.KoinJavaComponent

import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.adultdialog.R
import ru.calvovel.android.adultdialog.databinding.DialogAdultContentFilterShowHiddenBinding
import ru.calvovel.android.commons.di.CommonDependencyStorage

class AdultContentFilterShowHiddenDialog(
    context: Context,
    private val yes: () -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle), AdultContentManager.Delegate {

    private val adultContentManager by KoinJavaComponent.inject(AdultContentManager::class.java)
    /**
     * Stays true unless one of the buttons was tapped, so any other way of closing the sheet counts
     * as turning safe mode off.
     */
    private var isBlocking = true

    init {
        // This is set before the content is built and cleared only in the dismiss listener, so
        // every way of closing releases the block.
        CommonDependencyStorage.commonDependencyProvider.provideExtendedUi().setBlockDialogManager(true)
        val dialogView = layoutInflater.inflate(R.layout.dialog_adult_content_filter_show_hidden, null, false)
        val binding = DialogAdultContentFilterShowHiddenBinding.bind(dialogView)
        setContentView(dialogView)
        setCancelable(true)
        binding.btnEnableAdultContent.setOnClickListener {
            isBlocking = false
            adultContentManager.onTurnOnSafeModeClicked()
        }
        binding.btnDisableAdultContent.setOnClickListener {
            isBlocking = false
            adultContentManager.onTurnOffSafeModeClicked()
        }
        // Opens fully expanded rather than at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setOnDismissListener {
            CommonDependencyStorage.commonDependencyProvider.provideExtendedUi().setBlockDialogManager(false)
            if (isBlocking) {
                adultContentManager.onTurnOffSafeModeClicked()
            }
            // Reset so that a later showing of the same dialog again treats closing without a tap
            // as turning safe mode off.
            isBlocking = true
        }
    }

    override fun onAdultContentSettingChanged(
        safeModeStateTransitionType: AdultContentManager.SafeModeStateTransitionType,
        suggestedAction: AdultContentManager.SuggestedAction
    ) {
        CommonDependencyStorage.commonDependencyProvider.provideExtendedUi().closeProgressDialog()
        yes()
        // This runs the dismiss listener; after a button tap isBlocking is false, so no second
        // turn-off call is made.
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
