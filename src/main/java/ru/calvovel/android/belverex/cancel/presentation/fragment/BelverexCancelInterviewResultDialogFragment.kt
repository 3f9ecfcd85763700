/*
 * Shows the outcome of a cancellation interview in a dialog whose texts come from a view model
 * created with the result code stored in the fragment arguments. newInstance puts that code in the
 * arguments, and onViewCreated observes the view model's state, fills the title, description and
 * button from Data, wires both buttons and then calls setupResult. Pressing the close button,
 * cancelling the dialog or receiving ForceDismiss all close the dialog, call the activity's back
 * press and unload the flow's Koin module through BelverexCancelFlowModuleController. Views are
 * inflated with a themed inflater, and the dialog has no title bar.
 */
package ru.calvovel.android.belverex.cancel.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.belverex.cancel.R
import ru.calvovel.android.belverex.cancel.databinding.BelverexCancelInterviewResultDialogFragmentBinding
import ru.calvovel.android.belverex.cancel.di.internal.BelverexCancelFlowModuleController
import ru.calvovel.android.belverex.cancel.domain.result.BelverexCancelResultCodes
import ru.calvovel.android.belverex.cancel.presentation.viewmodel.BelverexCancelInterviewResultState
import ru.calvovel.android.belverex.cancel.presentation.viewmodel.BelverexCancelInterviewResultViewModel
import ru.calvovel.android.core.extentions.observe

class BelverexCancelInterviewResultDialogFragment : DialogFragment(),
    AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    private var binding: BelverexCancelInterviewResultDialogFragmentBinding? = null

    private val viewModel: BelverexCancelInterviewResultViewModel by viewModel {
        // requireArguments throws if the fragment has no arguments, and getInt returns 0 if the
        // key is absent, so the fragment should be built through newInstance, which writes the
        // same key.
        parametersOf(requireArguments().getInt("arg_result_code"))
    }

    // (the layout's buttons: closeFlowButton and resultButton, as the binding has them)
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.closeFlowButton -> {
                dismiss()
                // The flow's Koin module is unloaded only after the dialog and the screen behind
                // it have been asked to close.
                activity?.onBackPressed()
                activity?.getKoin()?.let { koin ->
                    BelverexCancelFlowModuleController.unloadModule(koin)
                }
            }
            // While the fragment is detached, context is null and the click is ignored.
            R.id.resultButton -> context?.let(viewModel::onResultButtonClick)
        }
    }

    /**
     * Fires on back press or outside touch, not on dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The same closing steps as the close button, except for dismiss(), because a cancelled
        // dialog is closed by the dialog itself.
        activity?.onBackPressed()
        activity?.getKoin()?.let {
            BelverexCancelFlowModuleController.unloadModule(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The title feature has to be requested before the dialog gets its content, so it is
            // done on the newly created dialog.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BelverexCancelInterviewResultDialogFragmentBinding
            .inflate(inflater, container, false)
        return binding?.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).run {
            // Wraps the fragment context in the Belverex theme so the inflated views use it; if
            // the context or the cloned inflater is null, the original inflater is returned
            // instead.
            this@BelverexCancelInterviewResultDialogFragment.context?.let { context ->
                ContextThemeWrapper(context, R.style.Theme_Litres_BelverexCancelTheme).let { contextThemeWrapper ->
                    this.cloneInContext(contextThemeWrapper)?.let { inflaterCloneInContext ->
                        return@run inflaterCloneInContext
                    }
                }
            }
            this
        }

    override fun getTheme(): Int = R.style.Theme_Litres_BelverexCancelDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Updates are tied to the view lifecycle and the STARTED state, so UI writes only target
        // the current view.
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            when (it) {
                is BelverexCancelInterviewResultState.EmptyState -> {
                    /** do nothing **/
                }
                is BelverexCancelInterviewResultState.Data -> {
                    // binding is non-null here because onCreateView assigns it before
                    // onViewCreated runs.
                    binding!!.belverexCancelResultTitle.setText(it.title)
                    binding!!.belverexCancelResultDescription.setText(it.description)
                    binding!!.resultButton.setText(it.buttonTitle)
                }
                is BelverexCancelInterviewResultState.ForceDismiss -> {
                    dismiss()
                    activity?.onBackPressed()
                    activity?.getKoin()?.let { koin ->
                        BelverexCancelFlowModuleController.unloadModule(koin)
                    }
                }
            }
        }
        binding!!.resultButton.setOnClickListener(clickListener)
        binding!!.closeFlowButton.setOnClickListener(clickListener)
        // Called after the observer and listeners are in place, so the state it produces is
        // rendered and the buttons already respond.
        viewModel.setupResult()
    }

    companion object {
        const val TAG = "BelverexCancelInterviewResultDialogFragment"

        fun newInstance(
            @BelverexCancelResultCodes.Codes resultCode: Int
        ) = BelverexCancelInterviewResultDialogFragment().apply {
            arguments = Bundle(-1).apply {
                putInt("arg_result_code", resultCode)
            }
        }
    }
}
