package org.koin.generated.DefaultKy

/**
 * Reads the current battery level as text for device info.
 */
interface BatteryLevelSource {
    fun getBatteryLevel(): String
}
