/*
 * Callback that receives the dismiss type when a showcase is dismissed.
 */
package ru.calvovel.android.customview.showcase.listener

import ru.calvovel.android.customview.showcase.config.DismissType

interface GuideListener {

    /**
     * event on showcase dismissed
     */
    fun onDismiss(dismissType: DismissType)
}
