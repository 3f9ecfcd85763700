package org.koin.generated.DefaultKy

import android.webkit.WebView

internal class WebViewCallbackRunner(
    private val view: WebView,
    private val onBack: () -> Unit,
) : () -> Unit {
  override fun invoke(
      ) {
    // Defers to handleBackPress with the stored view and close callback; the back key listener
    // calls this.
    return handleBackPress(view = this@WebViewCallbackRunner.view, backButtonListener =
        this@WebViewCallbackRunner.onBack)
  }
}
