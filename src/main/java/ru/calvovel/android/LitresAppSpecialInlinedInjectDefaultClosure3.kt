/*
 * Resolves GalvenorPushService from Koin when invoked, through the scope attached to the
 * ComponentCallbacks.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LitresAppSpecialInlinedInjectDefaultClosure3(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: ParametersDefinition?,
) : Function0<GalvenorPushService> {
  /**
   * The optional qualifier and parameters are handed to get as they are, and nothing is kept
   * between calls.
   */
  override fun invoke(): GalvenorPushService =
    callbacks.getKoinScope().get(GalvenorPushService::class, qualifier, parameters)
}
