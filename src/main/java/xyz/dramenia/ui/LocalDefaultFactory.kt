/*
 * Builds a new ClickAction with no-op actions on every call, and the companion holds one shared
 * factory.
 */
package xyz.dramenia.ui

class LocalDefaultFactory : () -> ClickAction {

    override fun invoke(): ClickAction {
        return ClickAction(
            clickActions = NoOpAction.instance,
            pin = NoOpStringConsumer
        )
    }

    companion object {
        val instance = LocalDefaultFactory()
    }

}
