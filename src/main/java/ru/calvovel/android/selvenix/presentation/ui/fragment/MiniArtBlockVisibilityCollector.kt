/*
 * Shows the fragment's call-to-action block only when the received Boolean is false; emissions are
 * ignored while the binding is null.
 */
package ru.calvovel.android.selvenix.presentation.ui.fragment

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class MiniArtBlockVisibilityCollector<T>(
    private val fragment: SelveNixFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.binding?.clCallToAction?.isVisible = !(value as Boolean)
    }
}
