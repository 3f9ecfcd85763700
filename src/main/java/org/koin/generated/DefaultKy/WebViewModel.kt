package org.koin.generated.DefaultKy

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * Keeps the WebView state across recreation of the web screen; while savedState is null the URL
 * is loaded afresh.
 */
class WebViewModel : ViewModel() {
    var savedState: Bundle? = null
}
