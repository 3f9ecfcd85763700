/*
 * Callback that accepts an Int and does nothing with it.
 */
package org.koin.generated.DefaultKy

internal object IntValueConsumer : Function1<Int, Unit> {
    override operator fun invoke(event: Int) {
        return
    }
}
