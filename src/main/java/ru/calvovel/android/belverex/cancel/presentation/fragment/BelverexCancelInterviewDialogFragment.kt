/*
 * Shows the cancel interview as a dialog and passes the user's choices to the view model. It draws
 * the view model's uiState, which can carry list data, a loading lock on the buttons or a forced
 * dismissal, and shows error events as toasts, both while the view is at least STARTED.
 * onGetLayoutInflater runs before onViewCreated, and it is where the themed context is made.
 * onViewCreated then builds the adapter from that context. The adapter's selections are read back
 * when state is saved and when the disable button is pressed.
 */
package ru.calvovel.android.belverex.cancel.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.belverex.cancel.R
import ru.calvovel.android.belverex.cancel.databinding.BelverexCancelInterviewDialogFragmentBinding
import ru.calvovel.android.belverex.cancel.di.internal.BelverexCancelFlowModuleController
import ru.calvovel.android.belverex.cancel.presentation.adapter.BelverexCancelInterviewAdapter
import ru.calvovel.android.belverex.cancel.presentation.viewmodel.BelverexCancelInterviewEvents
import ru.calvovel.android.belverex.cancel.presentation.viewmodel.BelverexCancelInterviewState
import ru.calvovel.android.belverex.cancel.presentation.viewmodel.BelverexCancelInterviewViewModel
import ru.calvovel.android.commons.ui.hideKeyboard
import ru.calvovel.android.commons.ui.showKeyboard
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.design.dialog.applyEinkBackground

class BelverexCancelInterviewDialogFragment : DialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val viewModel: BelverexCancelInterviewViewModel by viewModel()
    private var binding: BelverexCancelInterviewDialogFragmentBinding? = null

    private var contextWrapper: ContextThemeWrapper? = null

    private var adapter: BelverexCancelInterviewAdapter? = null

    override fun getTheme() = R.style.Theme_Litres_BelverexCancelDialog

    /**
     * ForceDismiss and the dialog's back press both end up here through cancel. This hands back to
     * the activity and unloads the flow's Koin module.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.onBackPressed()
        activity?.getKoin()?.apply(BelverexCancelFlowModuleController::unloadModule)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press reports onFlowClosed before the default handling, which cancels the dialog
        // and so reaches onCancel.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                viewModel.onFlowClosed()
                super.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BelverexCancelInterviewDialogFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        contextWrapper = null

        super.onDestroy()
    }

    /**
     * The wrapper is kept because the adapter and the error toasts need it. With no activity, it
     * stays null, so onViewCreated builds no adapter and errors show no toast.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return activity?.let { activity ->
            contextWrapper = ContextThemeWrapper(activity, R.style.Theme_Litres_BelverexCancelTheme)
            layoutInflater.cloneInContext(contextWrapper)
        } ?: layoutInflater
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This runs only once the adapter exists. A null other-reasons text is saved as an empty
        // string, so the view model always gets a non-null value.
        adapter?.let {
            val (reasons, anotherReasons, isCheckedAnotherReasons) = it.getValuesForSaveInstanceState()
            viewModel.saveInstanceState(Triple(reasons, anotherReasons.orEmpty(), isCheckedAnotherReasons))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyEinkBackground()
        // For Data, the restore flag goes to submitList with the reasons. Loading disables both
        // buttons and shows a spinner on the disable button, and only StopLoading undoes this.
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            when (it) {
                is BelverexCancelInterviewState.Data ->
                    adapter?.submitList(it.reasons, it.isRestoreInstanceState)
                is BelverexCancelInterviewState.Loading -> {
                    // binding is set in onCreateView, and collection is tied to
                    // viewLifecycleOwner, so these branches run only while a view exists.
                    with(binding!!) {
                        belverexCancelSaveButton.isEnabled = false
                        belverexCancelDisableButton.isEnabled = false
                        belverexCancelDisableButton.setLoading(true)
                    }
                }
                is BelverexCancelInterviewState.StopLoading -> {
                    with(binding!!) {
                        belverexCancelSaveButton.isEnabled = true
                        belverexCancelDisableButton.isEnabled = true
                        belverexCancelDisableButton.setLoading(false)
                    }
                }
                is BelverexCancelInterviewState.ForceDismiss -> dialog?.cancel()
                is BelverexCancelInterviewState.EmptyState -> {}
            }
        }
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            when (it) {
                is BelverexCancelInterviewEvents.ErrorEvent -> {
                    contextWrapper?.let { context ->
                        Toast.makeText(context, it.errorTitleResId, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Without the themed context there is no adapter and no layout manager. The list then
        // stays empty, and the disable button sends no reasons.
        contextWrapper?.let {
            adapter = BelverexCancelInterviewAdapter(
                context = it,
                selectReasonListener = viewModel::onReasonSelected,
                selectOtherReasonListener = viewModel::onOtherReasonSelected,
                // The keyboard follows the focus of the free-text reason field.
                keyboardAction = { field, hasFocus -> if (hasFocus) showKeyboard(field) else hideKeyboard(field) },
                // The error tooltip sits right under the title, so the list scrolls to the top to
                // show it.
                scrollAction = { binding?.belverexCancelRecyclerView?.smoothScrollToPosition(0) }
            )
            binding!!.apply {
                belverexCancelRecyclerView.layoutManager = LinearLayoutManager(it)
                belverexCancelRecyclerView.adapter = adapter
            }
        }
        binding!!.apply {
            interviewCloseFlowButton.setOnClickListener(::handleClick)
            belverexCancelSaveButton.setOnClickListener(::handleClick)
            belverexCancelDisableButton.setOnClickListener(::handleClick)
        }
        // This runs on every view creation, including after recreation, and only after the
        // observers and click listeners are attached.
        viewModel.onFlowOpened()
        viewModel.setupInterviewReasons()
    }

    /**
     * The save button is enabled only for a positive count. Nothing happens while there is no
     * context or binding.
     */
    private fun setNextEnabled(anotherCount: Int) {
        context?.let { context ->
            binding?.belverexCancelSaveButton?.let {
                it.isEnabled = anotherCount > 0
            }
        }
    }

    private fun showOptionsMenuDialog(className: String, downloadId: Long) {
        if (context == null) return
        val contextWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Litres_AlertDialog)
        val dialog = AlertDialog.Builder(contextWrapper)
            .setView(R.layout.dialog_menu_layout)
            .create()
        // findViewById is called after show() because the custom view is inflated only when the
        // dialog is created. Before that, the lookup returns null and no listener would be
        // attached.
        dialog.show()
        // Tapping the report item logs the given class name and download id, then closes the menu.
        dialog.findViewById<LinearLayout>(R.id.belverex_report)?.setOnClickListener {
            viewModel.logReportEvent(className, downloadId)
            dialog.dismiss()
        }
    }

    /**
     * The save and close buttons only report that the flow closed. The disable button first
     * applies the adapter's selected reasons, if there is an adapter, and then closes.
     */
    private fun handleClick(view: View) {
        when (view.id) {
            R.id.belverexCancelSaveButton -> viewModel.onFlowClosed()
            R.id.belverexCancelDisableButton -> {
                adapter?.let { viewModel.applyBelverexCancelAction(it.getSelectedInterviewReasons()) }
                viewModel.onFlowClosed()
            }
            R.id.interviewCloseFlowButton -> {
                viewModel.onFlowClosed()
            }
        }
    }

    companion object {
        const val TAG = "BelverexCancelInterviewDialogFragment"

        /**
         * The fragment takes no arguments; its content comes from the view model.
         */
        fun newInstance(): DialogFragment {
            return BelverexCancelInterviewDialogFragment()
        }
    }
}
