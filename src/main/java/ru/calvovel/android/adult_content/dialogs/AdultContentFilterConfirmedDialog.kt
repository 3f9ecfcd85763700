/*
 * Bottom sheet that tells the user the adult content filter change took effect. It closes either
 * when OK is tapped or when a runnable posted on the root view fires after 3000 ms. Both paths,
 * and the dismiss listener, clear the LTDialogManager block flag. The dismiss listener also
 * removes the pending runnable, so a sheet closed early does not get a second dismiss later.
 */
package ru.calvovel.android.adult_content.dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.calvovel.android.R
import ru.calvovel.android.databinding.DialogAdultContentFilterConfirmedBinding
import ru.calvovel.android.ui.dialogs.LTDialogManager

class AdultContentFilterConfirmedDialog(context: Context) : BottomSheetDialog(
    context, R.style.BottomSheetDialogStyle
) {

    private val cancellable = true
    private var binding: DialogAdultContentFilterConfirmedBinding? = null

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    init {
        with(layoutInflater.inflate(R.layout.dialog_adult_content_filter_confirmed, null, false)) {
            binding = DialogAdultContentFilterConfirmedBinding.bind(this)

            setContentView(this)

            // closes the dialog automatically after a delay
            val autoDismissRunnable = Runnable {
                LTDialogManager.getInstance().setBlockDialogManager(false)
                dismiss()
            }

            setCancelable(cancellable)
            binding!!.btnConfirmedDialogOk.setOnClickListener {
                LTDialogManager.getInstance().setBlockDialogManager(false)
                dismiss()
            }

            // Delay is in milliseconds: 3000 means the sheet closes about three seconds later
            // unless it was dismissed first.
            postDelayed(autoDismissRunnable, 3000)

            setOnDismissListener {
                LTDialogManager.getInstance().setBlockDialogManager(false)
                // Without this, a sheet closed by OK, back or an outside tap would still have the
                // runnable queued on its view.
                this.removeCallbacks(autoDismissRunnable)
            }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }
}
