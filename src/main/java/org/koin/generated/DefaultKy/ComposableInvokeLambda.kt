/*
 * Binds a fixed action and source to a callback, so every invoke repeats the same two-argument
 * call.
 */
package org.koin.generated.DefaultKy

internal class ComposableInvokeLambda(
    private val function: (ClickAction2, ClickSource) -> Unit,
    private val action: ClickAction2,
    private val source: ClickSource
) : () -> Unit {
  override fun invoke() {
    function.invoke(action, source)
  }
}
