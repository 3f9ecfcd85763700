/*
 * Zero-argument function object that always returns Int.MAX_VALUE.
 */
package org.koin.generated.DefaultKy

object MaxIntProvider : Function0<Int> {
    override fun invoke(): Int = Int.MAX_VALUE
}
