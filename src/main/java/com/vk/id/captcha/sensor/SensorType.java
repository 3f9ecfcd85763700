/*
 * Enumerates three sensor kinds; valuesCopy returns a new array copy that callers may modify.
 */
package com.vk.id.captcha.sensor;

import kotlin.enums.EnumEntriesKt;

public enum SensorType {
    ACCELEROMETER,
    GYROSCOPE,
    MOTION;

    static {
        EnumEntriesKt.enumEntries(values());
    }

    public static SensorType[] valuesCopy() {
        return (SensorType[]) values().clone();
    }
}
