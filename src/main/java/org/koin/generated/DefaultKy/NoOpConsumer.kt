/*
 * Callback that accepts a ClickAction2 and ignores it.
 */
package org.koin.generated.DefaultKy

internal object NoOpConsumer : Function1<ClickAction2, Unit> {
    override operator fun invoke(event: ClickAction2) {
        return
    }
}
