package org.koin.generated.DefaultKy

internal class WidgetEventReporter(
    private val sink: ELKViewModel,
    private val config: HotKey
) {
    /**
     * Each call dispatches a new first show event, so repeated calls are not filtered here.
     */
    suspend fun report() {
        sink.dispatch(ELKContent.FirstShowEvent(config))
    }
}
