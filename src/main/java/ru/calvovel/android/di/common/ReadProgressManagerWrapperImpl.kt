/*
 * Adapts the ReadProgressManagerWrapper interface to the static LTReadProgressManager by
 * forwarding each read-percent update for a hub id unchanged.
 */
package ru.calvovel.android.di.common

import ru.calvovel.android.commons.di.ReadProgressManagerWrapper
import ru.calvovel.android.managers.LTReadProgressManager

class ReadProgressManagerWrapperImpl: ReadProgressManagerWrapper {
    override fun setReadPercent(bookHubId: Long, readPercent: Int) =
        LTReadProgressManager.setReadPercent(bookHubId, readPercent)
}
