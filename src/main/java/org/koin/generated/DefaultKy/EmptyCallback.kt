/*
 * Shared () -> Unit callback that does nothing when invoked.
 */
package org.koin.generated.DefaultKy

/**
 * Пустой коллбек.
 */
object EmptyCallback :
    () -> Unit {
    override fun invoke() {}
}
