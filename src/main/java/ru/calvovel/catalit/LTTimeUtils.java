/*
 * Keeps an offset between server and device clocks, both in memory and in preferences.
 * getCurrentTime adds the offset to the device clock. For example, a device time of 1000 and an
 * offset of 250 give 1250.
 */
package ru.calvovel.catalit;

public class LTTimeUtils {

    private static final String PREF_TIME_DIFF = "ru.calvovel.android.timediff";
    /**
     * Runs once when the class is initialised, restoring the saved offset or 0, so the
     * LTCatalitClient instance and its preferences must exist by then.
     */
    private static long sTimeDiff = Long.valueOf(LTCatalitClient.getInstance().
            getPreferences().getLong(PREF_TIME_DIFF, 0L));

    private static long sStartTime;
    private static boolean sIsCalculated = false;

    public static long getCurrentTime() {
        return System.currentTimeMillis() + sTimeDiff;
    }

    /**
     * Updates memory first, then saves, so the new offset applies even before the write ends.
     */
    public static void setServerTimeDiff(long timeDiff) {
        sTimeDiff = timeDiff;
        LTCatalitClient.getInstance().getPreferences().
                putLong(PREF_TIME_DIFF, sTimeDiff);
    }

    public static void checkStartupTime() {
        sStartTime = System.currentTimeMillis();
        sIsCalculated = false;
    }

    /**
     * Only sets the flag; later calls return at once until checkStartupTime clears it again.
     */
    public static void calculateStartupTime() {
        if (sIsCalculated) {
            return;
        }

        sIsCalculated = true;
    }

    /**
     * Sets the offset back to zero and deletes the saved value, so the next class load also starts
     * from zero.
     */
    public static void resetServerTimeDiff() {
        sTimeDiff = 0;
        LTCatalitClient.getInstance().getPreferences().remove(PREF_TIME_DIFF);
    }

    public static long getCurrentTimeDiff() {
        return sTimeDiff;
    }
}
