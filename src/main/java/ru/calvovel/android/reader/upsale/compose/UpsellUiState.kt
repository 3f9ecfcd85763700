/*
 * Stable UI state for the upsell screen, whose content defaults to Loading.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.compose.runtime.Stable
import ru.calvovel.android.core.mvvm.UIState

@Stable
data class UpsellUiState(
  val content: UpsellContentType = UpsellContentType.Loading,
) : UIState
