/*
 * Shows the bonus announcement as a Compose-backed dialog fragment, with its view model resolved
 * through Koin into the fragment's own view model store. The ON_CREATE observer forces the lazy
 * view model into existence early. Back presses from the activity dispatcher and from the dialog
 * both end in the view model's onBackClick. While the composition lives, a launched effect
 * collects the view model's UI actions into handleUiAction, which shows a toast or removes the
 * fragment, in one case after posting a fragment result.
 */
package ru.calvovel.android.bonusannounce.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.koin.android.ext.android.getKoinScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.commons.baseui.fragments.EdgeToEdgeDialogFragment
import ru.calvovel.android.commons.ui.BackPressedCallbackController

class BonusAnnounceHostFragment : EdgeToEdgeDialogFragment(), BackPressedCallbackController, AndroidScopeComponent {

    /**
     * The lazy delegate is unsynchronized; resolveVM runs on the first read and the instance is
     * kept afterwards.
     */
    internal val viewModel: BonusAnnounceViewModel by lazy(LazyThreadSafetyMode.NONE) { resolveVM() }

    init {
        // Resolve the view model as soon as the fragment is created.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // Reading the property is enough to run the lazy initializer; the value itself is
                // discarded.
                Lifecycle.Event.ON_CREATE -> viewModel
                else -> Unit
            }
        })
    }


    /**
     * Created enabled, so it takes back presses as soon as onAttach registers it;
     * isBackPressedEnabled reports this same flag.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClick()
        }
    }


    override val scope: Scope by fragmentScope()

    override fun isBackPressedEnabled(): Boolean =
        backPressedCallback.isEnabled

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as lifecycle owner lets the dispatcher drop the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposing with the view lifecycle also cancels the LaunchedEffect below, ending
            // action collection.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A constant Unit key launches the collector once per composition rather than on
                // every recomposition.
                LaunchedEffect(Unit, BonusAnnounceHostFragmentOnCreateViewClosure1x1x1x1(this@BonusAnnounceHostFragment))
                BonusAnnounceScreen(scope)
            }
        }


    internal fun handleUiAction(action: BonusAnnounceUiAction) {
        when (action) {
            is BonusAnnounceUiAction.ShowToast ->
                Toast.makeText(requireContext(), action.message, Toast.LENGTH_SHORT).show()

            BonusAnnounceUiAction.Close ->
                parentFragmentManager.commit { remove(this@BonusAnnounceHostFragment) }

            is BonusAnnounceUiAction.OpenBonusScore -> {
                // The empty bundle means the key alone carries the signal; it is set before the
                // fragment is removed.
                setFragmentResult(BONUS_ANNOUNCE_OPEN_BONUS_SCORE_FRAGMENT_RESULT, bundleOf())
                parentFragmentManager.commit { remove(this@BonusAnnounceHostFragment) }
            }
        }
    }


    override fun onDialogBackPressed() {
        // A direct call bypasses the enabled flag, so the dialog path always reaches onBackClick.
        backPressedCallback.handleOnBackPressed()
    }


    /**
     * resolveViewModel is marked internal Koin API, which requires this opt-in.
     */
    @OptIn(KoinInternalApi::class)
    private fun resolveVM(): BonusAnnounceViewModel =
        resolveViewModel(
            BonusAnnounceViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null,
        )

    companion object {
        fun newInstance(): BonusAnnounceHostFragment = BonusAnnounceHostFragment()
        const val BONUS_ANNOUNCE_OPEN_BONUS_SCORE_FRAGMENT_RESULT = "BONUS_ANNOUNCE_OPEN_BONUS_SCORE_FRAGMENT_RESULT"
    }
}
