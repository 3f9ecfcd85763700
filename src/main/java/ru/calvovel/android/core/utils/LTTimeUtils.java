package ru.calvovel.android.core.utils;

import ru.calvovel.android.core.preferences.LTPreferences;

/**
 * Time utils class.
 */
public class LTTimeUtils {

    /**
     * Read once when the class loads; afterwards only the setters below change it.
     */
    public static long serverTimeDiff = LTPreferences.getInstance().getLong("ru.calvovel.android.timediff", 0);

    /**
     * Get current time.
     *
     * @return current time
     */
    @kotlin.Deprecated(message = "use ru.calvovel.android.core.utils.time.TimeUtils instead")
    public static long getCurrentTime() {
        // Adds the stored offset to the device clock, so a diff of 5000 gives a time 5 s ahead.
        return System.currentTimeMillis() + serverTimeDiff;
    }

    /**
     * Get current timediff.
     *
     * @return current timediff
     */
    public static long getCurrentTimeDiff() {
        return serverTimeDiff;
    }

    /**
     * Reset server's time difference.
     */
    public static void resetServerTimeDiff() {
        serverTimeDiff = 0;
        // Clears both the in-memory value and the stored one so the next start also begins at 0.
        LTPreferences.getInstance().remove("ru.calvovel.android.timediff");
    }

    /**
     * Set server's time difference.
     *
     * @param diff server's time difference
     */
    public static void setServerTimeDiff(long diff) {
        serverTimeDiff = diff;
        LTPreferences.getInstance().putLong("ru.calvovel.android.timediff", serverTimeDiff);
    }
}
