/*
 * Wraps an activity as a no-argument function returning its current webAuthArgs when invoked.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

class WebAuthActivityGetter(private val activity: SIDWebAuthActivity) : () -> Any? {
    override fun invoke(): Any? = activity.webAuthArgs
}
