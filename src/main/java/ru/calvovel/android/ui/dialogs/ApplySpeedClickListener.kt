package ru.calvovel.android.ui.dialogs

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Apply button: saves the selected speed, reports it and closes the dialog, on the dialog's
// lifecycle scope.
internal class ApplySpeedClickListener(
    private val dialog: SpeedControlBottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.lifecycleScope.launch(block = SpeedControlBottomSheetDialogOnViewCreatedClosure1x1(dialog))
    }
}
