/*
 * A no-argument function object that always returns the value 3 typed as Any.
 */
package org.koin.generated.DefaultKy

object ConstantThreeSupplier : Function0<Any> {

    override fun invoke() = 3
}
