/*
 * Wraps a no-argument function in a function object that calls it.
 */
package org.koin.generated.DefaultKy

class UnitFunctionWrapper2(
    private val function: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        function()
    }
}
