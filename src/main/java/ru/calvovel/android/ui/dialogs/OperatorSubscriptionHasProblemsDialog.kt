/*
 * Shows a dialog whose layout and content come from an injected view model: the view model
 * supplies the layout id, and each DialogState it emits on uiState fills in the views. A state
 * flagged dismiss closes the dialog. Any other state binds the title, the optional description,
 * the optional dismiss button and the OK button. The click listeners forward taps to callbacks
 * held in that state. The class also exposes a fragment-bound Koin scope, and Builder returns a
 * bare instance with no arguments.
 */
package ru.calvovel.android.ui.dialogs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.filterIsInstance
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.ui.viewmodels.OperatorSubscriptionHasProblemState
import ru.calvovel.android.ui.viewmodels.OperatorSubscriptionHasProblemViewModel

@StabilityInferred(parameters = 0)
class OperatorSubscriptionHasProblemsDialog : BaseDialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val viewModel: OperatorSubscriptionHasProblemViewModel by inject()

    /**
     * The view model picks the layout, so every id looked up in init must exist in whatever layout
     * it returns. Only the description is looked up as nullable, so that view may be left out of a
     * layout.
     */
    override fun getLayoutResId(): Int = viewModel.getLayoutResId()

    override fun init(savedInstanceState: Bundle?) {
        val titleTextView = requireView().findViewById<TextView>(R.id.aux_tv_title_open_book_fail_subscr)!!
        val descriptionTextView = requireView().findViewById<TextView?>(R.id.aux_tv_desc_open_book_fail_subscr)
        val dismissTextView = requireView().findViewById<TextView>(R.id.tv_dont_remind_subscription_has_problems)!!
        val okTextView = requireView().findViewById<TextView>(R.id.tv_accept_remind_subscription_has_problems)!!
        // Other state types are filtered out. Collection is tied to viewLifecycleOwner at STARTED,
        // so it stops with the view rather than the fragment.
        viewModel.uiState
            .filterIsInstance<OperatorSubscriptionHasProblemState.DialogState>()
            .observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
                if (state.dismiss) {
                    dismiss()
                } else {
                    titleTextView.setText(state.title)
                    descriptionTextView?.setText(state.description)
                    // With no dismiss button in the state, the view is hidden, but the listener
                    // from an earlier state stays attached.
                    state.dismissItemButton?.let {
                        dismissTextView.setText(it.title)
                        // Each emission attaches fresh listeners that capture that state, so a tap
                        // always calls the callbacks of the latest bound state.
                        dismissTextView.setOnClickListener(DismissClickListener(state))
                        dismissTextView.isVisible = true
                    } ?: run {
                        dismissTextView.isGone = true
                    }
                    okTextView.setText(state.okItemButton.title)
                    okTextView.setOnClickListener(OkClickListener(state))
                }
            }
    }

    /**
     * Holds one state snapshot. A null clickListener makes the tap a no-op, and nothing here
     * dismisses the dialog.
     */
    class OkClickListener(
        private val state: OperatorSubscriptionHasProblemState.DialogState,
    ): View.OnClickListener {
        override fun onClick(view: View?) {
            state.okItemButton.clickListener?.invoke()
        }
    }

    class DismissClickListener(
        private val state: OperatorSubscriptionHasProblemState.DialogState,
    ): View.OnClickListener {
        override fun onClick(view: View?) {
            // The non-null assertion holds because this listener is only attached when
            // dismissItemButton is non-null.
            state.dismissItemButton!!.clickListener?.invoke()
        }
    }

    @StabilityInferred(parameters = 1)
    class Builder {

        fun build(): BaseDialogFragment =
            OperatorSubscriptionHasProblemsDialog()
    }

    companion object {

        fun newBuilder() = Builder()
    }
}
