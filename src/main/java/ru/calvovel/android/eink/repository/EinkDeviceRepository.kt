/*
 * Contract for telling whether the current device has an e-ink screen.
 */
package ru.calvovel.android.eink.repository

interface EinkDeviceRepository {
    fun isEink(): Boolean
}
