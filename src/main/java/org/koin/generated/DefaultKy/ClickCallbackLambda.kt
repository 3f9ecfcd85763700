/*
 * Binds a nullable two-argument callback to its two stored arguments as a no-argument action;
 * invoking it does nothing when the callback is null.
 */
package org.koin.generated.DefaultKy

public class ClickCallbackLambda(
  private val callback: Function2<ScopeOwner, CardClickAction, Unit?>?,
  private val interactionState: ScopeOwner,
  private val clickState: CardClickAction,
) : () -> Unit {
  public override fun invoke() {
    callback?.invoke(interactionState, clickState)
  }
}
