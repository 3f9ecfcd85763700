/*
 * Hosts the subscription management Compose screen and links it to the parent toolbar and to
 * fragment results sent through the activity's fragment manager. The view model supplies UI state,
 * which decides whether the toolbar's management action is visible, and one-off events, which
 * become toasts. Results from purchase, plan change and generic success flows call back into the
 * view model to refresh or react. Toolbar setup in onViewCreated is undone in onDestroyView.
 */
package ru.calvovel.android.subscription.management.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.baseui.toolbar.ToolbarHost
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementScreen

class LitresSubscriptionManagementHostFragment : Fragment(), AndroidScopeComponent {
    internal val viewModel: LitresSubscriptionManagementViewModel by viewModel()
    override val scope: Scope by fragmentScope()

    companion object {
        fun newInstance(): LitresSubscriptionManagementHostFragment =
            LitresSubscriptionManagementHostFragment()
    }

    override fun onDestroyView() {
        // The toolbar belongs to the parent, so the menu and click listener are cleared here;
        // otherwise they would outlive this view and keep calling the view model.
        val toolbarHost = parentFragment as? ToolbarHost
        toolbarHost?.screenToolbar?.apply {
            menu.clear()
            setOnMenuItemClickListener(null)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarHost = parentFragment as? ToolbarHost
        toolbarHost?.screenToolbar?.apply {
            // Clearing before inflating keeps items from being duplicated when the view is
            // recreated.
            menu.clear()
            inflateMenu(R.menu.menu_subscription_management)
            val managementMenuItem: MenuItem? = menu.findItem(R.id.managementMenuAction)
            // For example, a Data state with an empty item list hides the action, and any non-Data
            // state hides it too.
            viewModel.uiState.observe(viewLifecycleOwner) {
                managementMenuItem?.isVisible =
                    it is LitresSubscriptionManagementUiState.Data && it.managementOptionsBottomSheetItems.isNotEmpty()
            }
            // The listener ignores the item id, so any item in this menu triggers the management
            // action; returning true marks the click handled.
            setOnMenuItemClickListener {
                viewModel.onManagementMenuActionClick()
                true
            }
        }
        // The listener is tied to the view lifecycle, so it is removed with the view; if there is
        // no activity, none is registered.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "CONFIRM_SUBSCRIPTION_PLAN_CHANGE_RESULT_KEY",
            viewLifecycleOwner
        ) { _, _ -> viewModel.updateOnSubscriptionPlanChanged() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        // Disposes the composition together with the fragment's view rather than when the window
        // detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            LitresSubscriptionManagementScreen(viewModel)
        }

        // These listeners use the fragment itself as owner, so they survive view recreation;
        // registering the same key again replaces the earlier listener.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_KEY",
            this@LitresSubscriptionManagementHostFragment
        ) { _, _ -> viewModel.onLitresSubscriptionPurchaseSuccess() }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESULT_SUCCESS",
            this@LitresSubscriptionManagementHostFragment
        ) { _, _ -> viewModel.loadLitresSubscription(isInitialLoad = false) }

        // Events are collected only while at least STARTED, so toasts are not shown in the
        // background.
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
            when (event) {
                is LitresSubscriptionManagementEvent.ShowToast -> Toast.makeText(
                    requireContext(),
                    event.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
