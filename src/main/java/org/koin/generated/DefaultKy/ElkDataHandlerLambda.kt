/*
 * Wraps a DialogManager as a function: each ELKData goes to the manager's elkDataHandler along
 * with an ElkDataLambda built on that same manager.
 */
package org.koin.generated.DefaultKy

import kotlin.Unit

import sid.sdk.ui.models.root.ELKData

internal class ElkDataHandlerLambda(
  private val `$dialogManager`: DialogManager,
) : Function1<@ParameterName(name = "data") ELKData, Unit> {
  public override fun invoke(p1: ELKData) {
    val dialogManager: DialogManager = `$dialogManager`
    dialogManager.elkDataHandler.handle(p1, ElkDataLambda(dialogManager))
  }
}
