/*
 * Suspends to collect the loading flags from the button's config repository and passes each one to
 * a collector built for that same button. A SharedFlow collection never completes on its own.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import sid.sdk.auth.view.SIDButton

public suspend fun ButtonStateCollector(button: SIDButton) {
  val configRepository: ConfigRepository = button.configRepository as ConfigRepository
  val loadingFlow: SharedFlow<Boolean> = configRepository.loading
  val visibilityCollector: FlowCollector<Boolean> = ButtonVisibilityCollector(button)
  loadingFlow.collect(visibilityCollector)
}
