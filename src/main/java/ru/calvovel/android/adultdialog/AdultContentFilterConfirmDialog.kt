/*
 * A bottom sheet that asks the user to confirm turning adult content off. The confirm button
 * passes false to AdultContentManager.suggestAdultContentSetting. The dialog registers itself as
 * the manager's Delegate in onStart, and it is removed again in onStop and in the dismiss
 * listener. So onAdultContentSettingChanged only reaches it while it is started. That callback
 * dismisses the sheet, closes the shared progress dialog and asks ShowDialogUseCase for the
 * success dialog. The cancel and close buttons only dismiss.
 */
package ru.calvovel.android.adultdialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.adultdialog.databinding.DialogAdultContentFilterConfirmBinding
import ru.calvovel.android.commons.di.CommonDependencyStorage
import ru.calvovel.android.dialogmanager.domain.models.DialogClass
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase

class AdultContentFilterConfirmDialog (context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetDialogStyle), AdultContentManager.Delegate,
    KoinComponent {

    /**
     * Both dependencies are resolved lazily through Koin, so nothing is looked up until first use.
     */
    private val adultContentManager: AdultContentManager by inject()
    private val showDialogUseCase: ShowDialogUseCase by inject()

    private var shouldHandleDismiss = true

    init {
        val view = layoutInflater.inflate(R.layout.dialog_adult_content_filter_confirm, null, false)
        val binding = DialogAdultContentFilterConfirmBinding.bind(view)

        setContentView(view)
        setCancelable(true)

        // The arguments are false for the new setting, null, and the disclaimer string resource.
        binding.btnConfirmDisableAdultContent.setOnClickListener(
            this::onClickDisableContent
        )

        binding.btnConfirmDialogCancel.setOnClickListener(
            this::onClickCancelDisable
        )

        binding.ivConfirmDialogClose.setOnClickListener(
            this::onClickCloseDialog
        )

        // The sheet is forced fully open, so the buttons are not hidden in a half-collapsed state.
        behavior.state = STATE_EXPANDED

        // Removing the delegate here means a dismissed dialog stops getting callbacks even if
        // onStop has not run yet. onStop also removes it, so removal can happen twice.
        setOnDismissListener(this::onDismiss)
    }

    private fun onClickDisableContent(v: View?) {
        adultContentManager.suggestAdultContentSetting(false, null, R.string.alert_enable_adult_disclaimer)
    }

    override fun onAdultContentSettingChanged(
        safeModeStateTransitionType: AdultContentManager.SafeModeStateTransitionType,
        suggestedAction: AdultContentManager.SuggestedAction
    ) {
        // Dismissing first triggers the dismiss listener, which unregisters this delegate before
        // the success dialog is requested.
        dismiss()
        CommonDependencyStorage.getCommonDependencyProvider().provideExtendedUi().closeProgressDialog()
        showDialogUseCase(DialogClass.AdultContent.SuccessSettingSaveAdultContent)
    }

    private fun onClickCancelDisable(v: View?) {
        dismiss()
    }

    private fun onClickCloseDialog(v: View?) {
        dismiss()
    }

    private fun onDismiss(dialog: DialogInterface?) {
        adultContentManager.removeDelegate(this)
    }

    override fun onStart() {
        super.onStart()
        // Registration waits until the dialog is started, so callbacks only arrive while it is
        // shown.
        adultContentManager.addDelegate(this)
    }

    override fun onStop() {
        super.onStop()
        adultContentManager.removeDelegate(this)
    }

    companion object {
        const val NO_STATE = 0
    }
}
