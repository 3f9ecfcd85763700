/*
 * Holds a nullable two-argument callback with its arguments; invoking it runs the callback, or
 * does nothing if it is null.
 */
package org.koin.generated.DefaultKy

internal class ElkActionRunner(private val action: ((ELKInfoCard, ClickAction2) -> Unit)?,
		private val firstArg: ELKInfoCard,
		private val secondArg: ClickAction2) : () -> Unit {

	override fun invoke() {
		action?.invoke(firstArg, secondArg)
	}

}
