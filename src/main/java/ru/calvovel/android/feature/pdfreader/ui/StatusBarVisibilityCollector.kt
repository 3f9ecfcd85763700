/*
 * Drives the window's status bar from each emitted pair of flags, where only the second flag and
 * the visible state decide what happens.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.runtime.State
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.flow.FlowCollector

class StatusBarVisibilityCollector(
    private val compat: WindowInsetsControllerCompat?,
    private val visible: State<Boolean>,
) : FlowCollector<Pair<Boolean, Boolean>> {
  override suspend fun emit(value: Pair<Boolean, Boolean>) {
    val (_, shouldShowStatusBar) = value
    if (shouldShowStatusBar) {
      compat?.show(WindowInsetsCompat.Type.statusBars())
    } else if (!visible.value) {
      compat?.hide(WindowInsetsCompat.Type.statusBars())
    }
  }
}
