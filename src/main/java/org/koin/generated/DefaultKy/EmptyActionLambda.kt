/*
 * A one-argument callback that accepts any value, null included, and does nothing.
 */
package org.koin.generated.DefaultKy

class EmptyActionLambda : Function1<Any?, Unit> {
	
	override fun invoke(value: Any?) {
	}
}
