/*
 * Suspending callable that emits its captured stand into the owner's currentStandFlow when
 * invoked.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.StandName

public class StandEmitLambda(
  private val `$owner`: StandStorage,
  private val `$stand`: StandName,
) {
  public suspend operator fun invoke() {
    `$owner`.currentStandFlow.emit(`$stand`)
  }
}
