package org.koin.generated.DefaultKy

import android.webkit.WebView

public fun handleBackPress(
    view: WebView?,
    backButtonListener: () -> Unit,
) {
    // Navigate back inside the page history first; only a null view or empty history falls through
    // to the screen's own back handling.
    if (view?.canGoBack() == true) view.goBack()
    else backButtonListener()
}
