/*
 * A callback that closes the given SIDWebAuthActivity by calling finish when invoked.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

internal class FinishActivityAction(
    private val activity: SIDWebAuthActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
