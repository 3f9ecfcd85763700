/*
 * When run, dispatches a FirstShowEvent carrying the given ElkRoot to the view model.
 */
package org.koin.generated.DefaultKy

public class ForwardEventLambda(
  private val `$repository`: ELKViewModel,
  private val `$handler`: ElkRoot,
) {
  public suspend fun forwardEvent() {
      `$repository`.dispatch(FirstShowEvent(`$handler`))
  }
}
