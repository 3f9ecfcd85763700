package ru.calvovel.android.ui.dialogs

import android.view.ViewTreeObserver

class SpeedControlBottomSheetDialogSetupRecyclerViewListenersClosure(
    val dialog: SpeedControlBottomSheetDialog
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Side padding lets the first and last items scroll to the center of the list.
        val padding =
            (dialog.binding.rvSpeedControl.width - SpeedControlBottomSheetDialog.iconSizePx) / 2

        // The width is known only after layout. For example, a width of 1000 px with a 100 px icon
        // gives 450 px on each side.
        dialog.binding.rvSpeedControl.setPadding(padding, 0, padding, 0)
        dialog.initDefaultValues()

        // The listener is removed after its first call, so the padding and default values are set
        // only once.
        dialog.binding.rvSpeedControl.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
