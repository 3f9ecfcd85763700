/*
 * Shows a fixed info dialog with no arguments or state, where both the close icon and the OK
 * button simply dismiss it.
 */
package ru.calvovel.android.ui.dialogs

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment

@StabilityInferred(parameters = 0)
class PodcastInfoDialog : BaseDialogFragment() {
    override fun getScreenName(): String = "Podcast Info Dialog"

    override fun init(savedInstanceState: Bundle?) {
        // The non-null assertions mean init throws if the layout lacks either id.
        requireView().findViewById<View>(R.id.iv_podcast_info_close)!!.setOnClickListener {
            dismiss()
        }

        requireView().findViewById<View>(R.id.btn_podcast_info_ok)!!.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_podcast_info

    @StabilityInferred(parameters = 1)
    class Builder {
        fun build(): BaseDialogFragment = PodcastInfoDialog()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use newBuilder without going through Companion.
         */
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
