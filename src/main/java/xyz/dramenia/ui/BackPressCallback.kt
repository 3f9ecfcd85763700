/*
 * Run as a no-argument function, it turns the slide-in dialog into an undimmed, non-modal sheet.
 * The sheet collapses to a 1-pixel peek with the collapsed state skipped, touches outside the
 * window pass through, and the sheet background becomes transparent. When the core dialog's config
 * is blocked, it then starts a campaign with that config's campaign id, user id and token.
 */
package xyz.dramenia.ui

import android.graphics.Color
import android.view.WindowManager

internal class BackPressCallback(val dialog: SlideInDialog) : () -> Unit {
    override fun invoke() {
        dialog.behavior.apply {
            peekHeight = 1
            skipCollapsed = true
            isGestureInsetBottomIgnored = true
        }
        dialog.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        dialog.bottomSheetLayout.value?.setBackgroundColor(Color.TRANSPARENT)
        with(dialog.coreDialog.config) {
            if (isBlocked) {
                dialog.coreDialog.state.startCampaign(
                    campaignId, userId, token
                )
            }
        }
    }
}
