/*
 * Shows a vertical list of offers that a view model's state flow fills, and turns one-shot actions
 * from a second flow into screen effects: closing the screen, a confirmation dialog, a snackbar,
 * or a fragment result. Every user input (item taps, details, payment button, toolbar navigation,
 * system back and the base fragment's back button) goes to the view model, which decides the
 * outcome. The binding exists only between onViewCreated and onDestroyView, and any open dialog is
 * dismissed when the view goes.
 */
package ru.calvovel.android.dravazo.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.dravazo.R
import ru.calvovel.android.dravazo.databinding.FragmentDravaZoListBinding
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoListAdapter
import ru.calvovel.android.dravazo.presentation.item.buysubscription.BuySubscriptionNewOfferAdapter
import ru.calvovel.android.dravazo.presentation.item.buysubscription.BuySubscriptionOfferAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.BackPressedCallbackController
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityController
import ru.calvovel.android.commons.ui.decorations.VerticalFirstLastInsetDecorator
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.lifecycle.ActivitiesEnum
import ru.calvovel.android.design.resolveColorInt

class DravaZoListFragment :
    BaseFragment(R.layout.fragment_art_offer_list),
    BackPressedCallbackController,
    BaseFragment.OnButtonBackClicked {

    private var _binding: FragmentDravaZoListBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, so only code running while the
     * view exists may use it.
     */
    private val binding: FragmentDravaZoListBinding
        get() = requireNotNull(_binding)
    private val viewModel: DravaZoListViewModel by viewModel()

    private var dialog: AlertDialog? = null
    /**
     * Created enabled, so system back always goes to the view model until the close action
     * disables and removes it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the dispatcher consults it only
        // while the fragment is at least STARTED.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is shown in its own window, so it is dismissed here so it does not outlive
        // the view it was created for.
        dialog?.dismiss()
        dialog = null
        _binding = null
    }

    /**
     * Tells the host whether this fragment still intercepts back, which stays true until the
     * screen closes itself.
     */
    override fun isBackPressedEnabled(): Boolean = onBackPressedCallback.isEnabled

    /**
     * Runs the same handler as system back, so both paths end in viewModel.onBackPressed.
     */
    override fun onFragmentBackButtonClicked() {
        onBackPressedCallback.handleOnBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BottomNavigationVisibilityController)?.hideBottomNavAndMiniPlayer()
        _binding = FragmentDravaZoListBinding.bind(view)

        // Both flows are collected only while the view is at least STARTED, which comes after this
        // method has set the adapter and binding, so the handlers can rely on both.
        viewModel.uiStateFlow.observe(viewLifecycleOwner, Lifecycle.State.STARTED, FlowCollector { handleUiState(it) })
        viewModel.uiActionFlow.observe(viewLifecycleOwner, Lifecycle.State.STARTED, FlowCollector { handleUiAction(it) })

        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }

        with(binding.recyclerOfferList) {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            // All three item types share one adapter, and every one of them reports a tap through
            // onItemSelected.
            adapter = CompositeAdapter.Builder()
                .add(
                    DravaZoListAdapter(
                        onItemSelected = viewModel::onItemSelected,
                        onMoreDetailsClick = viewModel::onMoreDetailsClick
                    )
                )
                .add(BuySubscriptionOfferAdapter(viewModel::onItemSelected))
                .add(BuySubscriptionNewOfferAdapter(viewModel::onItemSelected))
                .build()

            // Adds extra space above the first item and below the last, plus uniform gaps between
            // items and horizontal margins, all from dimension resources.
            this.addItemDecoration(
                VerticalFirstLastInsetDecorator(
                    belowFirstItem = resources.getDimensionPixelSize(R.dimen.art_offer_list_above_first_item_margin),
                    aboveLastItem = resources.getDimensionPixelSize(R.dimen.art_offer_list_below_last_item_margin),
                    verticalItemSpace = resources.getDimensionPixelSize(R.dimen.art_offer_list_between_item_margin),
                    horizontalStart = resources.getDimensionPixelSize(R.dimen.art_offer_list_start_item_margin),
                    horizontalEnd = resources.getDimensionPixelSize(R.dimen.art_offer_list_end_item_margin)
                )
            )
        }

        binding.buttonMakePayment.setOnClickListener { viewModel.onMakePayment() }

        val activityRecognizer = CoreDependencyStorage.coreDependency.activityRecognizer
        // Outside the main activity the root gets the theme's colorBackground; inside it the
        // layout's own background is kept.
        if (activityRecognizer.recognizeActivity(activity) != ActivitiesEnum.MAIN_ACTIVITY) {
            binding.root.setBackgroundColor(requireContext().resolveColorInt(android.R.attr.colorBackground))
        }
    }

    private fun handleUiState(state: DravaZoListUiState) {
        return when (state) {
            is DravaZoListUiState.Content -> {
                (binding.recyclerOfferList.adapter as CompositeAdapter).submitList(
                    state.dravaZoItemList
                )

                with(state.paymentButtonState) {
                    binding.buttonMakePayment.run {
                        // While loading, the button shows its loading look; otherwise it shows the
                        // text from textRes.
                        if (isLoading) setAsLoading() else setDefaultStateValues(textRes)
                    }
                }
            }
            // None renders nothing and leaves the current list and button as they are.
            DravaZoListUiState.None -> Unit
        }
    }

    private fun handleUiAction(actions: DravaZoListUiAction) {
        when (actions) {
            DravaZoListUiAction.ShowBottomNavAndCloseScreen -> {
                (activity as? BottomNavigationVisibilityController)?.showBottomNavAndMiniPlayer()
                // The callback is disabled and removed before delegating to the activity;
                // otherwise the dispatcher would route this back press to viewModel.onBackPressed
                // again instead of closing the screen.
                onBackPressedCallback.isEnabled = false
                onBackPressedCallback.remove()
                activity?.onBackPressed()
            }

            is DravaZoListUiAction.ShowConfirmTakeBookByBelverexDialog -> {
                val title = actions.title

                // Dismisses any earlier dialog so repeated actions never stack two confirmations.
                dialog?.dismiss()
                val confirmationDialogView: View = layoutInflater.inflate(
                    R.layout.dialog_confirm_get_book_by_belverex,
                    null
                )
                // The view is inflated without a parent because the dialog supplies its own
                // container.
                dialog = MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.DialogStyle
                )
                    .setView(confirmationDialogView)
                    .create()

                confirmationDialogView.findViewById<TextView>(R.id.giveTitle).text = title
                confirmationDialogView.findViewById<View>(R.id.cancelGive).setOnClickListener {
                    dialog?.dismiss()
                }
                confirmationDialogView.findViewById<View>(R.id.closeGiveDialog)
                    .setOnClickListener {
                        dialog?.dismiss()
                    }
                // Confirming does not dismiss the dialog here; it stays open until a later action
                // or the user closes it.
                confirmationDialogView.findViewById<View>(R.id.applyGive).setOnClickListener {
                    viewModel.onTakeBookConfirmed()
                }

                dialog?.show()
            }

            is DravaZoListUiAction.ShowSnackBarMessage -> {
                showSnack(actions.message)
            }

            is DravaZoListUiAction.SendOpenLoginResult -> {
                val artId = actions.artId

                // The result goes to the activity's fragment manager, so a listener registered
                // there under OPEN_LOGIN_RESULT_KEY receives the artId; nothing is sent if the
                // fragment is detached.
                activity?.supportFragmentManager
                    ?.setFragmentResult(
                        OPEN_LOGIN_RESULT_KEY,
                        bundleOf(
                            OPEN_LOGIN_RESULT_PARAM_ART_ID to artId
                        )
                    )
            }
        }
    }

    companion object {
        /**
         * Inside a companion object this::class is the companion's own class, so every key below
         * is prefixed with that class's simple name.
         */
        private val simpleName: String = this::class.java.simpleName
        val SECONDARY_ART_OFFER_LIST_ARG_KEY: String =
            simpleName + "_secondary_art_offer_list_arg_key"
        val ART_ID_ARG_KEY: String = simpleName + "_art_id_arg_key"
        val OPEN_LOGIN_RESULT_KEY: String = simpleName + "open_login_result_key"
        val OPEN_LOGIN_RESULT_PARAM_ART_ID: String =
            simpleName + "open_login_result_param_art_id"
        val SOURCE_INTERNAL_HISTORY = simpleName + "_source_internal_history"

        /**
         * The given bundle becomes the fragment's arguments unchanged.
         */
        fun newInstance(bundle: Bundle): DravaZoListFragment {
            return DravaZoListFragment().apply {
                arguments = bundle
            }
        }
    }

}
