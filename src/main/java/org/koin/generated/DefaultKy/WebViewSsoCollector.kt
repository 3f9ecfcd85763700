/*
 * Copies each non-null link and color pair emitted by a flow into the view model's tokenState.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class WebViewSsoCollector(private val viewModel: TokenViewModel) :
    FlowCollector<Pair<String, Int?>?> {
    override suspend fun emit(value: Pair<String, Int?>?) {
        // A null emission leaves tokenState as it is; otherwise the old state is replaced whole,
        // so ("a", null) becomes WebViewSsoState("a", null).
        if (value != null) {
            val (link, color) = value
            viewModel.tokenState.update {
                WebViewSsoState(
                    link = link,
                    color = color,
                )
            }
        }
    }
}
