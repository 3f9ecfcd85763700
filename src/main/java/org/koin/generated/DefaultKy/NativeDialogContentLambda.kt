package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Sheet body of [BottomSheetFragment]: shows the parsed root, or closes the dialog when the
 * arguments could not be parsed.
 */
class NativeDialogContent(
    private val owner: BottomSheetFragment,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Skipped only when no changed bit is set and the composer allows skipping.
        if ((p3 and 0x51) == 0x10 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        val args = owner.parsedArgs
        if (args != null) {
            val activity = owner.requireActivity()
            invokeComposable(p2) {
                ShowBottomSheet(data = args, activity = activity)
            }
        } else {
            owner.dialog?.dismiss()
        }
    }

    private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
