/*
 * Shows a notice about a subscription problem, with a close button and a button that hands off to
 * the view model's payment step. While attached, it hides the activity's bottom navigation and
 * mini player. Closing it by button or by back press removes the fragment and shows them again.
 * Back handling is registered in onAttach and is tied to the fragment's lifecycle.
 */
package ru.calvovel.android.subscription.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.commons.ui.BackPressedCallbackController
import ru.calvovel.android.commons.ui.BottomNavigationAndMiniPlayerVisibilityController
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.FragmentSubscriptionHasProblemBinding
import ru.calvovel.android.subscription.presentation.SubscriptionHasProblemViewModel

class SubscriptionHasProblemFragment : ScopeFragment(R.layout.fragment_subscription_has_problem),
    BackPressedCallbackController {

    companion object {

        @JvmStatic
        fun newInstance() = SubscriptionHasProblemFragment()
    }

    private val viewModel: SubscriptionHasProblemViewModel by viewModel()
    private var binding: FragmentSubscriptionHasProblemBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubscriptionHasProblemBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so it runs again whenever the view is recreated.
        viewModel.onCreate()
        requireNotNull(binding).closeImageButton.setOnClickListener {
            closeFragment()
        }
        requireNotNull(binding).openPaymentButton.setOnClickListener {
            viewModel.goPayment()
        }
    }


    /**
     * Removes itself through the parent manager with an asynchronous commit, then restores the
     * bottom navigation. The safe cast skips activities that do not implement the controller.
     */
    private fun closeFragment() {
        parentFragmentManager.beginTransaction().apply {
            remove(this@SubscriptionHasProblemFragment)
        }.commit()
        (activity as? BottomNavigationAndMiniPlayerVisibilityController)?.showBottomNavAndMiniPlayer()
    }


    /**
     * Enabled from creation and never disabled here, so isBackPressedEnabled reports true and a
     * back press closes this fragment.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeFragment()
            }
        }

    override fun isBackPressedEnabled(): Boolean = backPressedCallback.isEnabled

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as owner, the dispatcher uses the callback only while the fragment is
        // started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
        (activity as? BottomNavigationAndMiniPlayerVisibilityController)?.hideBottomNavAndMiniPlayer()
    }
}
