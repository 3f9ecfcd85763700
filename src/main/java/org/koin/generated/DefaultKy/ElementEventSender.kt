/*
 * Dispatches a FirstShowEvent wrapping the stored element to the stored ELKViewModel each time it
 * is invoked from a coroutine.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement

internal class ElementEventSender(
  private val sender: ELKViewModel,
  private val element: ELKCustomElement
) {
  public suspend operator fun invoke() {
    sender.dispatch(event = FirstShowEvent(element = element))
  }
}
