/*
 * Shows a page in a WebView with a header carrying back and close buttons, a loading overlay and
 * system back handling. URLs ending in ".pdf" are not shown; an ACTION_VIEW intent opens them
 * elsewhere and onBack then runs. The WebViewModel comes from the nearest ViewModelStoreOwner.
 * Small remembered state holders are shared between the web view factory, its update callback, the
 * header and the back handler.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import sid.sdk.auth.R

@Composable
fun WebViewWithCloseWithoutWhitelist(
    url: () -> String,
    modifier: Modifier = Modifier,
    onError: () -> Unit = defaultConfig,
    onBack: () -> Unit = defaultConfig,
    onClose: () -> Unit = defaultConfig,
    onUrlChanged: (String) -> Unit = styleConfig,
    onReload: (String) -> Unit = styleConfig,
    onGoBack: () -> Unit = defaultConfig,
    onDispose: () -> Unit = defaultConfig
) {
    // checkNotNull throws IllegalStateException with this message when no owner is present in the
    // composition.
    val owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val state: State<ViewModel?> = ViewModelStateHolder.rememberViewModelState(
        owner = owner,
        viewModelName = WebViewModel::class,
        parameters = url()
    )
    // A null value or any other type here makes the cast throw.
    val viewModel: WebViewModel = state.value as WebViewModel
    // remember has no key, so this value is taken from url() on the first composition only and
    // later url() results are ignored.
    val urlState: MutableState<String> = remember { mutableStateOf(value = url()) }
    val webViewState: MutableState<WebView?> = remember { mutableStateOf(null) }
    val canGoBack: MutableState<Boolean> = remember { mutableStateOf(false) }
    // The loader shows at first only when the view model holds no WebView yet, so a kept WebView
    // appears without it.
    val isLoading: MutableState<Boolean> =
        remember { mutableStateOf(value = viewModel.webView == null) }

    val currentUrl: String = urlState.value

    // This is a case-sensitive suffix check: "a/doc.pdf" matches, while "a/doc.PDF" and
    // "a/doc.pdf?x=1" do not.
    val isPdf: Boolean = remember(currentUrl) { currentUrl.endsWith(".pdf") }
    // This separate copy feeds the factory and the update callback. It is seeded once from
    // urlState.
    val currentUrl1: MutableState<String> = remember { mutableStateOf(value = urlState.value) }
    val localContext: Context = LocalContext.current
    // PDF links are handed to an external viewer instead of the web view
    if (isPdf) {
        // Keyed on the URL, the effect runs once for each URL. runCatching catches a failed
        // startActivity, such as when no app handles the URI, so a toast shows instead. onBack
        // runs either way, so the screen always closes.
        LaunchedEffect(currentUrl) {
        val success: Result<Unit> = runCatching {
            localContext.startActivity(Intent(Intent.ACTION_VIEW)
                .apply {
                    data = Uri.parse(currentUrl)
                }
            )
        }
        if (success.isFailure) {
            Toast.makeText(localContext, localContext.getString(R.string.browser_not_found), Toast.LENGTH_LONG).show()
        }
        onBack()
        }
    }

    // These are remembered, so the header gets the same action objects on every recomposition,
    // holding the onBack and onClose of the first composition.
    val backAction = remember { mutableStateOf(value = WebViewBackAction(onBack, webViewState)) }
    val closeAction = remember { mutableStateOf(value = WebViewCloseAction(onClose)) }

    val localDensity: Density = LocalDensity.current
    // The status-bar top inset is read in pixels and turned into dp with the current density.
    val timeProgress: Dp =
        localDensity.run { WindowInsets.statusBars.getTop(density = this).toDp() }
    // The sum is remembered once, so a later change of the inset does not update it here.
    val pdfProgress: MutableState<Dp> =
        remember { mutableStateOf(value = timeProgress + Dimens.X) }
    // The keys are remembered state objects themselves, so these wrappers are normally built once.
    val requestPermission = remember(pdfProgress) { DpUpdater(pdfProgress) }
    val getFileUri: () -> Boolean = remember(canGoBack) { BooleanStateGetter(canGoBack) }
    val onFileRemove: () -> Unit = remember(webViewState, onBack) {
        WebViewNavigator(onBack, webViewState)
    }

    // Box draws later children above earlier ones, so the header sits over the loading overlay,
    // which sits over the web view.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // An exception thrown while this call runs goes to onError and does not escape the
        // composable.
        runCatching {
            AndroidView(
                factory = WebViewFactory(
                    boxScope = this@Box,
                    onClose = onClose,
                    onReload = onReload,
                    onGoBack = onGoBack,
                    onDispose = onDispose,
                    viewModel = viewModel,
                    webView = webViewState,
                    isLoading = isLoading,
                    canGoBack = canGoBack,
                    urlState = currentUrl1,
                    onBack = onBack,
                    onError = onError
                ),
                modifier = Modifier.padding(top = pdfProgress.value),
                update = WebViewUrlUpdater(
                    viewModel = viewModel,
                    urlState = currentUrl1,
                    canGoBack = canGoBack
                )
            )
        }.onFailure {
            onError()
        }
        // The overlay uses the same top padding as the web view and follows isLoading.
        LoadingWebViewScreen(
            modifier = Modifier.padding(top = pdfProgress.value),
            isGpsStatus = isLoading.value
        )
        WebViewHeaderWithBackAndClose(
            isGpsStatus = getFileUri,
            modifier = Modifier,
            backAction = backAction.value,
            onClose = closeAction.value,
            onBackClick = requestPermission
        )
    }
    // A system back press goes to the navigator wrapper built from onBack and the current web
    // view.
    BackHandler(onBack = onFileRemove)
    // The Unit key sets this effect up once on entry and disposes it only when the screen leaves
    // the composition.
    DisposableEffect(
        key1 = Unit,
        effect = DisposableEffectFactory(viewModel = viewModel, onDispose = onDispose, webView = webViewState)
    )
}
