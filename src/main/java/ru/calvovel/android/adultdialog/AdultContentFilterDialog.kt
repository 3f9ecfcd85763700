/*
 * A bottom sheet that lets the user turn adult content on or off. Each button calls
 * AdultContentManager.suggestAdultContentSetting with true or false, null, and the same disclaimer
 * resource. The dialog is the manager's Delegate between onStart and onStop. When the setting
 * changes, it closes the shared progress dialog, dismisses itself and requests the success dialog
 * through ShowDialogUseCase.
 */
package ru.calvovel.android.adultdialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.adultdialog.databinding.DialogAdultContentFilterBinding
import ru.calvovel.android.commons.di.CommonDependencyStorage
import ru.calvovel.android.dialogmanager.domain.models.DialogClass
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase

class AdultContentFilterDialog(context: Context) :
    BottomSheetDialog(
        context,
        R.style.BottomSheetDialogStyle
    ), AdultContentManager.Delegate, KoinComponent {

    private val adultContentManager: AdultContentManager by inject()
    private val showDialogUseCase : ShowDialogUseCase by inject()

    init {
        val view = layoutInflater.inflate(R.layout.dialog_adult_content_filter, null, false)
        val binding = DialogAdultContentFilterBinding.bind(view)
        setContentView(view)
        setCancelable(true)

        // Enable and disable differ only in the boolean passed. Both use the same disclaimer
        // string.
        binding.btnEnableAdultContent.setOnClickListener {
            adultContentManager.suggestAdultContentSetting(true, null, R.string.alert_enable_adult_disclaimer)
        }

        binding.btnDisableAdultContent.setOnClickListener {
            adultContentManager.suggestAdultContentSetting(false, null, R.string.alert_enable_adult_disclaimer)
        }

        behavior.state = STATE_EXPANDED
    }
    override fun onAdultContentSettingChanged(
        safeModeStateTransitionType: AdultContentManager.SafeModeStateTransitionType,
        suggestedAction: AdultContentManager.SuggestedAction
    ) {
        // The progress dialog is closed before this sheet is dismissed, then the success dialog is
        // requested last.
        CommonDependencyStorage.getCommonDependencyProvider().provideExtendedUi().closeProgressDialog()
        dismiss()
        showDialogUseCase(DialogClass.AdultContent.SuccessSettingSaveAdultContent)
    }

    override fun onStart() {
        super.onStart()
        // Adding the delegate on start means setting changes are only delivered while this dialog
        // is visible.
        adultContentManager.addDelegate(this)
    }

    override fun onStop() {
        // There is no dismiss listener here. Dialog.dismiss calls onStop, so unregistering happens
        // on this path.
        adultContentManager.removeDelegate(this)
        super.onStop()
    }

    companion object {
        const val NO_STATE = 0
    }
}
