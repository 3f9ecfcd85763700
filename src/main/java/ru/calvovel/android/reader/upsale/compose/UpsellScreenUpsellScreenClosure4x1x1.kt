/*
 * Adapts a bound view-model method into a two-argument callback typed (HomeTabBlocks,
 * SourceInternal) -> Unit. This lets screen code report the shown home tab blocks, together with
 * their analytics source, without holding the view model directly.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.reader.upsale.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks

// Reference to UpsellViewModel.sendVitrinaViewEvent bound to the view model.
internal class UpsellScreenUpsellScreenClosure4x1x1(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  (HomeTabBlocks, SourceInternal) -> Unit {
  /**
   * Both arguments are forwarded unchanged. The bound receiver must be an UpsellViewModel, or the
   * cast throws ClassCastException.
   */
  override fun invoke(blocks: HomeTabBlocks, sourceInternal: SourceInternal) {
    (receiver as UpsellViewModel).sendVitrinaViewEvent(blocks, sourceInternal)
  }
}
