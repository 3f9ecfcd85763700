package ru.calvovel.android.features.yandexcaptcha.presentation

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Captcha dialog content: the captcha page, the progress shown while the challenge is invisible or
 * the token is checked, the retry toast and the close effect.
 */
@Composable
fun YandexCaptchaScreen(
    viewModel: YandexCaptchaViewModel,
    onClose: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                YandexCaptchaViewModel.Effect.Close -> onClose()
            }
        }
    }
    // The toast is shown once per failure text; clearing it lets the view model go on.
    val toastText = uiState.failureToastText?.getText()
    LaunchedEffect(toastText) {
        if (toastText != null) {
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
            viewModel.handleShowToast()
        }
    }
    BackHandler(onBack = viewModel::onBackClick)
    Box(modifier = Modifier.fillMaxSize()) {
        YandexCaptchaLayout(viewModel)
        if (uiState.isInvisible || uiState is YandexCaptchaUiState.CheckingCaptcha) {
            CaptchaScreenContent(viewModel::onBackClick)
        }
    }
}

/**
 * The captcha page in a web view; it stays transparent while the challenge is invisible.
 */
@Composable
fun YandexCaptchaLayout(viewModel: YandexCaptchaViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    val nativeClient = remember(viewModel) { YandexNativeClient(viewModel) }
    AndroidView(
        modifier = Modifier
            .fillMaxSize()
            .alpha(if (uiState.value.isInvisible) 0f else 1f),
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.TRANSPARENT)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = YandexCaptchaScreenYandexCaptchaLayoutClosure1x1x1x1(viewModel)
                addJavascriptInterface(nativeClient, YandexNativeClient.NAME)
                loadUrl(uiState.value.url)
            }
        }
    )
}

/**
 * Progress in the middle of the screen with the close button above it.
 */
@Composable
fun CaptchaScreenContent(onCloseClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        YandexCaptchaCloseButton(onCloseClick)
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
fun YandexCaptchaCloseButton(onCloseClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * Web client of the captcha page: a failed load of the page itself is reported as a captcha error.
 */
class YandexCaptchaScreenYandexCaptchaLayoutClosure1x1x1x1(
    private val viewModel: YandexCaptchaViewModel
) : WebViewClient() {
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            viewModel.onError()
        }
    }
}
