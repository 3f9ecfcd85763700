/*
 * Hosts the webtoon reader as a Compose view inside a fragment. While attached, it hides the
 * activity's bottom navigation and mini player and links its Koin scope to a webtoon scope.
 * onCreateView builds a composition whose effects register a purchase delegate, keep the screen on
 * and collect the view model's UI actions. Each of these is undone when the composition is
 * disposed, and onDetach shows the bottom navigation and mini player again.
 */
package ru.calvovel.android.webtoon.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.koin.android.ext.android.get
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.ui.BottomNavigationAndMiniPlayerVisibilityController
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.purchasecommon.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.webtoon.di.WebtoonScopeHolder
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel

internal class WebtoonHostFragment : Fragment(), AndroidScopeComponent {

    companion object {
        /**
         * Both ids go into the arguments bundle under webtoon_id and chapter_id, which the system
         * keeps when it recreates the fragment.
         */
        fun newInstance(webtoonId: Long, chapterId: Long): WebtoonHostFragment {
            return WebtoonHostFragment().apply {
                arguments = bundleOf(
                    "webtoon_id" to webtoonId,
                    "chapter_id" to chapterId
                )
            }
        }
    }

    /**
     * Both are resolved lazily on first access: the wrapper when the composition starts, and the
     * navigator when an upsell action arrives.
     */
    internal val purchaseNotifyDelegatesWrapper by lazy { get<PurchaseNotifyDelegatesWrapper>() }
    internal val appNavigator by lazy { get<AppNavigator>() }

    private val webtoonScopeHolder by lazy { get<WebtoonScopeHolder>() }

    override val scope: Scope by fragmentScope()

    internal val viewModel by viewModel<WebtoonViewModel>()

    init {
        // Resolve the view model as soon as the fragment is created
        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // Reading the property forces the lazy viewModel delegate to resolve. The
                        // observer stays registered but ignores every later event.
                        viewModel
                    }
                    else -> Unit
                }
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? BottomNavigationAndMiniPlayerVisibilityController)?.hideBottomNavAndMiniPlayer()
        // onAttach runs before onCreate, so this link exists before the ON_CREATE observer
        // resolves the view model.
        scope.linkTo(webtoonScopeHolder.initScope())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setFragmentResultListener("OPEN_WEBTOON_CHAPTER_RESULT_KEY") { _, _ ->
        }

        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val window = requireActivity().window
                val view = LocalView.current
                // remember keeps one controller for the whole composition instead of creating a
                // new one on each recomposition.
                val windowInsetsController = remember { WindowCompat.getInsetsController(window, view) }

                // Toggles the status bar and bottom navigation around purchase flows
                DisposableEffect(Unit) {
                    // With Unit as the key, the effect runs once when the composition is entered,
                    // and its result removes this same delegate once on disposal.
                    val delegate = WebtoonHostPurchaseNotifyDelegate(windowInsetsController, this@WebtoonHostFragment)
                    purchaseNotifyDelegatesWrapper.addDelegate(delegate)
                    WebtoonHostFragmentOnCreateViewLambdaInlinedOnDisposeClosure0x0x2x0x1(
                        this@WebtoonHostFragment,
                        delegate
                    )
                }

                DisposableEffect(Unit) {
                    // The flag stays on the activity window until the disposal object clears it,
                    // which happens when the view lifecycle is destroyed.
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    WebtoonHostFragmentOnCreateViewLambdaInlinedOnDisposeClosure0x0x3x0x1(window)
                }

                // Collection lasts as long as the composition; leaving it cancels the coroutine.
                LaunchedEffect(Unit, block = WebtoonHostFragmentOnCreateViewClosure1x1x4x1(this@WebtoonHostFragment))
            }
        }
    }

    override fun onDetach() {
        // Undoes the hide from onAttach. If the activity does not implement the controller, the
        // cast yields null and nothing happens.
        super.onDetach()
        (activity as? BottomNavigationAndMiniPlayerVisibilityController)?.showBottomNavAndMiniPlayer()
    }
}
