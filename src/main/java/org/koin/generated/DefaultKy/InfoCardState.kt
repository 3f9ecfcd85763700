/*
 * Holds loading, error and child-loaded flags with slider style and element data; Default starts
 * loading with an ELKSpacer.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKState(
  val isLoading: Boolean,
  val isError: Boolean,
  val isAnyChildWasLoaded: Boolean,
  val property: SliderStyleState,
  val elkData: ELKData
) {
  companion object {
    val Default = ELKState(
      isLoading = true,
      isError = false,
      isAnyChildWasLoaded = false,
      property = SliderStyleState(),
      elkData = ELKSpacer()
    )
  }
}
