/*
 * Dialog with an optional title, an optional message and a single OK button that dismisses it.
 * Callers get a Builder from newBuilder, set either text or both, and build a fragment whose
 * arguments bundle carries both values. init reads the values back and hides each text view whose
 * value is absent or empty, so a dialog built with nothing set shows only the OK button.
 */
package ru.calvovel.android.ui.dialogs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import java.util.NoSuchElementException

class SimpleMessageDialog : BaseDialogFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_simple_message
    }

    override fun init(savedInstanceState: Bundle?) {
        val view = view ?: throw NullPointerException("getView must't to be null")
        // Builder always sets arguments, so only an instance created directly without them fails
        // here.
        val arguments = arguments ?: throw NoSuchElementException("Must contains title or message")
        // Both reads fall back to an empty string, which the checks below treat the same as null
        // by hiding the view.
        val title: CharSequence? = arguments.getCharSequence(ARGUMENT_TITLE, "")
        val message: CharSequence? = arguments.getCharSequence(ARGUMENT_MESSAGE, "")

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)!!
        view.findViewById<View>(R.id.btn_ok)!!.setOnClickListener {
            dismiss()
        }
        if (title.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
            tvTitle.visibility = View.VISIBLE
        }

        val tvDescription = view.findViewById<TextView>(R.id.tv_description)!!
        if (message.isNullOrEmpty()) {
            tvDescription.visibility = View.GONE
        } else {
            tvDescription.text = message
            tvDescription.visibility = View.VISIBLE
            // LinkMovementMethod makes link spans inside a styled message clickable. A plain
            // string gains no links from it.
            tvDescription.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun getScreenName(): String? {
        return MESSAGE_DIALOG
    }

    class Builder {
        private var title: CharSequence? = null
        private var message: CharSequence? = null

        fun setTitle(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun setMessage(desc: CharSequence): Builder {
            this.message = desc
            return this
        }

        /**
         * Unset fields are stored as null under their keys, so build needs neither setter to have
         * been called.
         */
        fun build(): BaseDialogFragment {
            val args = Bundle()
            val dialogFragment = SimpleMessageDialog()

            args.putCharSequence(ARGUMENT_TITLE, title)
            args.putCharSequence(ARGUMENT_MESSAGE, message)
            dialogFragment.arguments = args

            return dialogFragment
        }
    }

    companion object {

        /**
         * getScreenName returns this value for every instance.
         */
        var MESSAGE_DIALOG = "MESSAGE_DIALOG"
        private const val ARGUMENT_MESSAGE = "ru.calvovel.android.SimpleMessageDialog.ARGUMENT_MESSAGE"
        private const val ARGUMENT_TITLE = "ru.calvovel.android.SimpleMessageDialog.ARGUMENT_TITLE"

        fun newBuilder(): Builder {
            return Builder()
        }
    }
}
