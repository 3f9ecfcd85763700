/*
 * Holds the arguments for one ActionButton call and passes them unchanged each time Content is
 * composed.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ActionButtonCall(
    private val state: ELKOfferMedium,
    private val modifier: Modifier,
    private val content: @Composable () -> Unit,
    private val onClick: () -> Unit
) {

    @Composable
    fun Content() {
        ActionButton(state, modifier, content, onClick)
    }
}
