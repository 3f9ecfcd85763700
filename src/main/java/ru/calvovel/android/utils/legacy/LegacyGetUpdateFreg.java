/*
 * Turns a day count into whole weeks rounded down, never less than one.
 */
package ru.calvovel.android.utils.legacy;

public class LegacyGetUpdateFreg {
    public static int getExpUpdateFreq(int intNumberOfDay) {
        if (intNumberOfDay < 7) {
            return 1;
        } else {
            return intNumberOfDay / 7;
        }
    }
}
