/*
 * Shows a full-screen notice with a close button and a payment button, and hides the activity's
 * bottom navigation and mini player while the fragment is attached. The back press, the close
 * button and the payment button each end in closeScreen. closeScreen removes the fragment through
 * the parent fragment manager and shows those controls again.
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
import ru.calvovel.android.subscription.databinding.FragmentBelverexHasProblemBinding
import ru.calvovel.android.subscription.presentation.BelverexHasProblemViewModel

class BelverexHasProblemFragment : ScopeFragment(R.layout.fragment_belverex_has_problem), BackPressedCallbackController {

    private var binding: FragmentBelverexHasProblemBinding? = null
    val viewModel: BelverexHasProblemViewModel by viewModel()

    //region Fields
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        }
    //endregion

    //region Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as lifecycle owner ties the callback to this fragment, so the
        // dispatcher drops it when the fragment is destroyed rather than keeping it on the
        // activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // With the safe cast, a host activity that does not implement the controller simply skips
        // the hiding. The same cast in closeScreen skips the showing.
        val b = activity as? BottomNavigationAndMiniPlayerVisibilityController
        b?.hideBottomNavAndMiniPlayer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBelverexHasProblemBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view. The click handlers read the
        // binding with requireNotNull, and they can only run while the view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time a view is created, so a recreated view calls it again.
        viewModel.onCreate()

        requireNotNull(binding).closeImageButton.setOnClickListener {
            closeScreen()
        }

        requireNotNull(binding).openPaymentButton.setOnClickListener {
            // The view model tracks the click and opens the payment screen.
            viewModel.onOpenPaymentButtonClick()
            closeScreen()
        }
    }

    /**
     * The callback is created enabled, and the code shown here never disables it.
     */
    override fun isBackPressedEnabled() = backPressedCallback.isEnabled
    //endregion

    fun closeScreen() {
        // commit is asynchronous, so the controls are shown before the removal has actually run.
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()

        val b = activity as? BottomNavigationAndMiniPlayerVisibilityController
        b?.showBottomNavAndMiniPlayer()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            BelverexHasProblemFragment()
    }
}
