/*
 * Maps platform code 1, 2 or 3 to a fixed name string; any other code throws NullPointerException
 * through throw null.
 */
package xyz.dramenia.ui;

public final class PlatformNames {
    public static String platformName(int platform) {
        if (platform == 1) {
            return "Native";
        }
        if (platform == 2) {
            return "RN";
        }
        if (platform != 3) {
            throw null;
        }
        return "Flutter";
    }
}
