/*
 * A bottom sheet that closes itself. The OK button dismisses it, and a Runnable posted on the
 * content view dismisses it 3000 ms after it is posted. The dismiss listener removes that
 * Runnable, so a manual dismiss leaves no timer pending.
 */
package ru.calvovel.android.adultdialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.calvovel.android.adultdialog.databinding.DialogAdultContentFilterConfirmedBinding

class AdultContentFilterConfirmedDialog(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetDialogStyle) {

    init {
        val view = layoutInflater.inflate(R.layout.dialog_adult_content_filter_confirmed, null, false)
        val binding = DialogAdultContentFilterConfirmedBinding.bind(view)

        setContentView(view)

        val rannableClose = Runnable {
            dismiss()
        }

        setCancelable(true)

        binding.btnConfirmedDialogOk.setOnClickListener {
            dismiss()
        }

        view.postDelayed(
            rannableClose,
            3000
        )

        // Without this, the delayed Runnable could still fire and call dismiss on an
        // already-dismissed dialog.
        setOnDismissListener {
            view.removeCallbacks(rannableClose)
        }

        behavior.state = STATE_EXPANDED
    }

    companion object
}
