/*
 * Clears the cached selections each time the content language changes. subscribe() registers a new
 * instance with ContentLanguageObserver.
 */
package ru.calvovel.android.utils.subscribers

import org.koin.mp.KoinPlatform
import ru.calvovel.android.collections.domain.ClearSelectionsCacheUseCase
import ru.calvovel.android.network.observer.language.ContentLanguageCallback
import ru.calvovel.android.network.observer.language.ContentLanguageObserver

class ContentLanguageChangeGlobalAction : ContentLanguageCallback {

    companion object {
        fun subscribe() {
            ContentLanguageObserver.addContentLanguageCallback(ContentLanguageChangeGlobalAction())
        }
    }

    override fun onContentLanguageUpdated() {
        // The use case is resolved from Koin on each update, so Koin must be started before the
        // first callback.
        KoinPlatform.getKoin().get<ClearSelectionsCacheUseCase>().invoke()
    }
}
