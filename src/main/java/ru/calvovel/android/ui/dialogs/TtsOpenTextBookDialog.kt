/*
 * Dialog inflated from its own layout whose cancel and install views both just dismiss it.
 * requireView throws if init runs before the view exists.
 */
package ru.calvovel.android.ui.dialogs

import android.os.Bundle
import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment

class TtsOpenTextBookDialog : BaseDialogFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_tts_open_text_book
    }

    override fun init(savedInstanceState: Bundle?) {
        requireView().findViewById<View>(R.id.tvCancel)!!.setOnClickListener {
            dismiss()
        }
        requireView().findViewById<View>(R.id.tvInstall)!!.setOnClickListener {
            dismiss()
        }
    }
}
