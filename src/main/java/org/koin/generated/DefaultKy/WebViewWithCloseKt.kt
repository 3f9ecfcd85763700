/*
 * Hosts a WebView inside a full-size Box and layers a loading screen and a header over it. When
 * the shared text state is not blank, a bottom sheet button appears below. A view model is
 * resolved from the current ViewModelStoreOwner. It is then handed, together with several
 * remembered MutableStates, to the view factory, the updater and the disposer. The back-button and
 * header-close wrappers read the same WebView state, so all of them observe one view and one set
 * of flags.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
public fun WebViewWithClose(
  url: () -> String,
  modifier: Modifier = Modifier,
  onBack: () -> Unit = Defaults.defaultConfig,
  onClose: () -> Unit = Defaults.defaultConfig,
  onAction: () -> Unit = Defaults.defaultConfig,
  onPageFinished: (String) -> Unit = Defaults.styleConfig,
  onUrlChanged: (String) -> Unit = Defaults.styleConfig,
  onReload: () -> Unit = Defaults.defaultConfig,
  onHome: () -> Unit = Defaults.defaultConfig,
): Unit {
  // url() is called on every recomposition. The result is the key for re-resolving the view model.
  val url_: String = url()
  val composer: Composer = currentComposer
  // The view model is resolved through the store owner and keyed by the initial URL.
  composer.startReplaceableGroup(455554759)
  val localViewModelStoreOwnerCurrent = LocalViewModelStoreOwner.current
    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
  // The non-short-circuit `or` runs both changed() calls every time, which keeps the composer's
  // slot order stable.
  val invalid: Boolean = composer.changed(url_) or composer.changed(null)
  var viewModelState: Any? = composer.rememberedValue()
  // Composer.Empty means nothing has been remembered yet, as on first composition, so the view
  // model is resolved then.
  if (invalid || viewModelState === Composer.Empty) {
    viewModelState = ViewModelResolver.resolveViewModelState(localViewModelStoreOwnerCurrent, WebViewModel::class, url_, null, 2, null, composer)
  }
  // The cast assumes the resolver stored a MutableState holding a WebViewModel. Anything else
  // throws ClassCastException.
  val viewModel: WebViewModel = (viewModelState as MutableState<*>).value as WebViewModel
  composer.endReplaceableGroup()
  // Unlike the view model, currentUrl keeps the first url() value, because remember has no key
  // here.
  val currentUrl: MutableState<String> = remember { mutableStateOf(url()) }
  val textState: MutableState<String> = remember { mutableStateOf("") }
  val webViewState: MutableState<WebView?> = remember { mutableStateOf<WebView?>(null) }
  val isInternalCloseRequest: MutableState<Boolean> = remember { mutableStateOf(false) }
  // Loading starts true only when the view model holds no WebView yet. A view model that already
  // has one skips the loading screen.
  val isLoading: MutableState<Boolean> = remember { mutableStateOf(viewModel.webView == null) }
  Box(modifier = modifier.fillMaxSize()) {
    // The header sets this through DpStateSetter. Both the WebView and the loading screen read it,
    // so they shift down together.
    val topPadding = remember { mutableStateOf(Dimens.d0) }
    AndroidView(
      factory = WebViewFactory(this, onAction, onUrlChanged, onPageFinished, onReload, onHome, viewModel, webViewState, isLoading, isInternalCloseRequest, textState, currentUrl, onClose, onBack),
      modifier = Modifier.padding(top = topPadding.value),
      update = WebViewUpdater(viewModel, currentUrl, isInternalCloseRequest),
    )
    // Box stacks its children in order, so this overlays the WebView.
    LoadingWebViewScreen(isLoading.value, Modifier.padding(top = topPadding.value))
    // The keyed remember calls rebuild these wrappers only when their state objects or onClose
    // change.
    WebViewHeaderWithBackAndClose(
      remember(isInternalCloseRequest) { BooleanStateReader(isInternalCloseRequest) },
      Modifier,
      remember(webViewState, onClose) { WebViewDeferredAction(onClose, webViewState) },
      onClose,
      remember(topPadding) { DpStateSetter(topPadding) },
    )
  }
  // A blank or empty text hides the button.
  AnimatedVisibility(
    visible = textState.value.isNotBlank(),
    enter = FadeSlideTransitions.enterTransition,
    exit = FadeSlideTransitions.exitTransition,
  ) {
    SMBottomSheetButton(textState.value, onBack, onHome, modifier.fillMaxWidth())
  }
  BackHandler(onBack = remember(webViewState, onClose) { WebViewBackHandler(onClose, webViewState) })
  // The Unit key runs this effect once on entering composition. The disposer runs when the
  // composable leaves.
  DisposableEffect(Unit, WebViewDisposer(viewModel, webViewState))
}
