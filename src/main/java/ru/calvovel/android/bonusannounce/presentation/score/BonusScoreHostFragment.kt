/*
 * Hosts the bonus score feature as a Compose UI inside a fragment. Back presses go to the view
 * model rather than straight to the activity. When the view model emits Close, handleUiAction
 * shuts down the fragment's own back handling and then re-sends the back press so the activity can
 * handle it. ShowScreen chooses between the FAQ screen and the score screen based on the current
 * UI state.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.bonusannounce.presentation.faq.BonusFaqScreen
import ru.calvovel.android.commons.ui.BackPressedCallbackController

class BonusScoreHostFragment : Fragment(), BackPressedCallbackController, AndroidScopeComponent {
    internal val viewModel: BonusScoreViewModel by viewModel()
    /**
     * Created enabled, so from the moment it is registered every back press goes to
     * viewModel.onBackClick instead of leaving the screen.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClick()
        }
    }
    override val scope: Scope by fragmentScope()

    init {
        // Added in the constructor so the observer is already attached when the lifecycle reaches
        // ON_CREATE.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (Lifecycle.Event.ON_CREATE == event) {
                viewModel // Create the view model as soon as the fragment reaches ON_CREATE
            }
        })
    }

    /**
     * Becomes false once Close has been handled.
     */
    override fun isBackPressedEnabled(): Boolean = backCallback.isEnabled

    internal fun handleUiAction(
        action: BonusScoreUiAction,
        scope: CoroutineScope,
        isTablet10: Boolean,
        verticalScrollState: ScrollState
    ) {
        when (action) {
            BonusScoreUiAction.Close -> {
                // Runs the scroll reset in the caller's scope. The reset may therefore still be in
                // progress when the back press below is sent.
                if (!isTablet10) {
                    scope.launch {
                        verticalScrollState.scrollTo(0)
                    }
                }
                // Disabling and removing the callback must happen before onBackPressed. Otherwise
                // the dispatcher would call this callback again and loop back into onBackClick
                // instead of leaving.
                backCallback.isEnabled = false
                backCallback.remove()
                viewModel.resetAction()
                requireActivity().onBackPressed()
            }

            BonusScoreUiAction.None -> Unit
        }
    }

    @Composable
    fun ShowScreen(verticalScrollState: ScrollState, uiState: BonusScoreUiState) {
        // The four loyalty states and BonusScore all show the same score screen. Only BonusFaq
        // changes the content, using its bonusFaqType.
        when (uiState) {
            is BonusScoreUiState.BonusFaq -> BonusFaqScreen(
                viewModel,
                uiState.bonusFaqType,
            )

            is BonusScoreUiState.ErrorDuringConnectionLoyaltyProgram,
            is BonusScoreUiState.ConnectingLoyaltyProgram,
            is BonusScoreUiState.AlreadyInLoyaltyProgram,
            is BonusScoreUiState.NotInLoyaltyProgram -> BonusScoreScreen(
                viewModel,
                verticalScrollState,
            )
            BonusScoreUiState.BonusScore -> BonusScoreScreen(
                viewModel,
                verticalScrollState,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle, not to the fragment's.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BonusScoreHostContent(this@BonusScoreHostFragment)()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view lifecycle owner, so the callback is detached when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    companion object {
        fun newInstance() = BonusScoreHostFragment()
    }
}
