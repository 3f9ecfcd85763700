/*
 * Wraps an ELKBlockFragment as a composable callable that renders ELKContainer with an action
 * built from that fragment.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import sid.sdk.elk.presentation.container.ELKContainer
import sid.sdk.ui.screens.view.elk.fragment.ELKBlockFragment

class ElkBlockFragmentContent(private val fragment: ELKBlockFragment) {
    @Composable
    operator fun invoke() {
        // Keying remember on fragment keeps one action across recompositions and rebuilds it only
        // when a different fragment instance arrives.
        val action = remember(fragment) { ElkBlockFragmentAction(fragment) }
        ELKContainer(Modifier, action)
    }
}
