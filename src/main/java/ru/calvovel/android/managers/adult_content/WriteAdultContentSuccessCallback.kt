package ru.calvovel.android.managers.adult_content

import ru.calvovel.android.network.catalit.LTCatalitClient

/**
 * The server took the new value: book lists drop their cache when a refresh is needed, then every
 * delegate hears of the change.
 */
class WriteAdultContentSuccessCallback(
    private val needRefresh: Boolean,
    private val manager: AdultContentManager
) : LTCatalitClient.SuccessHandler {
    override fun handleSuccess() {
        if (needRefresh) {
            manager.bookListManager.discardBookListManagerCache()
        }
        manager.delegates.forAllDo { delegate -> delegate.onAdultContentSettingChanged(needRefresh) }
    }
}
