/*
 * Enumerates three sensor kinds; allValues returns a clone of values(), so changing it never
 * affects the constants.
 */
package com.vk.id.captcha.device.sensors;

import kotlin.enums.EnumEntriesKt;

public enum SensorType {
    ACCELEROMETER,
    GYROSCOPE,
    MOTION;

    static {
        EnumEntriesKt.enumEntries(values());
    }

    public static SensorType[] allValues() {
        return (SensorType[]) values().clone();
    }
}
