/*
 * Passes each read request for a hub id straight to the shared utility.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.user.mybooks.di.ReadAppProvider
import ru.calvovel.android.utils.Utils

class ReadAppProviderImpl : ReadAppProvider {
    override fun tryRunRead(hubId: Long) {
        Utils.tryRunRead(hubId)
    }
}
