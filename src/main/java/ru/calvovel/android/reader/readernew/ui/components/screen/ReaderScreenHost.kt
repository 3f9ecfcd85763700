package ru.calvovel.android.reader.readernew.ui.components.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.calvovel.android.commons.extensions.isTablet

@Stable
abstract class ReaderScreenHost<T, R> {
    /**
     * Non-null args mean the screen is composed; the show flag only drives enter and exit
     * animation, so the two differ while hiding.
     */
    private val _args = MutableStateFlow<T?>(null)
    val args = _args.asStateFlow()
    private val _show = MutableStateFlow(false)
    internal val isShow = _show.asStateFlow()

    /**
     * Stays true during the exit animation, unlike isVisibleFlow, which follows the show flag and
     * drops at once.
     */
    val isVisible get() = _args.value != null
    val isVisibleFlow: StateFlow<Boolean> = _show.asStateFlow()

    /**
     * Resolves the strategy used to present the screen. Defaults to [displayStrategyResolver].
     *
     * Override to switch strategies by the computed flag or by the current args, e.g. `{ if (args.isLongContent)
     * BottomSheet(heightFraction = 0.9f) else BottomSheet() }`.
     */
    open fun resolveDisplayStrategy(
        args: T,
        isTablet: Boolean,
    ): ReaderScreenDisplayStrategy = displayStrategyResolver.resolve(isTablet = isTablet)

    /**
     * Per-form-factor policy the default [resolveDisplayStrategy] resolves against. Override this (instead of
     * `resolveDisplayStrategy`) to swap the strategy for a whole use case - e.g. [ReaderScreenDisplayStrategyResolver.alwaysGeneral].
     * Defaults to [ReaderScreenDisplayStrategyResolver.alwaysBottomSheet].
     */
    open val displayStrategyResolver: ReaderScreenDisplayStrategyResolver =
        ReaderScreenDisplayStrategyResolver.alwaysBottomSheet

    fun show(args: T) {
        // Drops a pending hide callback so a show during the exit animation never runs the earlier
        // caller's action.
        onHideCallback = null
        _args.value = args
        _show.value = true
    }

    internal var onHideCallback: (() -> Unit)? = null
    fun hide(andThen: (() -> Unit)? = null) {
        if (_args.value != null) {
            // The callback waits until the exit animation ends and finalizeHide runs; a second
            // hide replaces it.
            onHideCallback = andThen
            _show.value = false
        } else {
            // Nothing is shown, so the action runs at once instead of waiting for an animation
            // that never comes.
            if (andThen != null) andThen()
        }
    }

    /**
     * Called once the container reports the screen hidden; clearing args removes the content from
     * composition.
     */
    internal fun finalizeHide() {
        if (_args.value != null) {
            _args.value = null
            _show.value = false
            // Cleared before running so a callback that hides again cannot run itself twice.
            onHideCallback?.let {
                onHideCallback = null
                it()
            }
        }
    }

    @Composable
    fun render(onAction: (R) -> Unit = {}) {
        val currentArgs by args.collectAsStateWithLifecycle()
        currentArgs?.let {
            // Keyed to this composition of the content, so each show gets a fresh store that lives
            // until args turn null.
            val viewModelStoreHolder = remember { ViewModelStoreHolder() }
            val isTablet = LocalContext.current.isTablet()
            val strategy = resolveDisplayStrategy(it, isTablet = isTablet)
            // Clears the store and calls onClosed when the content leaves composition, after
            // finalizeHide nulls the args.
            DisposableEffect(viewModelStoreHolder) {
                ReaderScreenHostRenderLambdaInlinedOnDisposeClosure2x1x0x1(viewModelStoreHolder, this@ReaderScreenHost)
            }
            // View models created inside the content are scoped to this screen rather than the
            // hosting screen.
            CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreHolder) {
                ReaderScreenContainer(
                    strategy = strategy,
                    isShow = isShow,
                    onDismissRequest = { hide() },
                    onHidden = { finalizeHide() },
                ) {
                    Content(it, onAction)
                }
            }
        }
    }

    /**
     * Called after the screen is disposed and its [ViewModelStore] is cleared.
     *
     * Use this for cleanup or state reset that must happen after the screen has closed.
     */
    open fun onClosed() {}

    @Composable
    abstract fun Content(state: T, onAction: (R) -> Unit)

    class ViewModelStoreHolder : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }
}
