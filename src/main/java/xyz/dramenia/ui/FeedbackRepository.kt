/*
 * Singleton bundling an injected context provider, config store, event logger and the coroutine
 * scope bound under the name IO.
 */
package xyz.dramenia.ui

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Singleton
class FeedbackRepository @Inject constructor(
    val networkApi: ContextProvider,
    val queueManager: ConfigStore,
    val logEvents: EventLogger,
    @Named("IO")
    val coroutineScope: CoroutineScope
)
