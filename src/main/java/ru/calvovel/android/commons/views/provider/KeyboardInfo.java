package ru.calvovel.android.commons.views.provider;

/**
 * The soft keyboard's last measured state: 1 while it is open, 0 otherwise, and the height it
 * had when it was last open.
 */
public final class KeyboardInfo {

    private static volatile int keyboardState;
    private static volatile int keyboardHeight;

    private KeyboardInfo() {
    }

    public static int getKeyboardState() {
        return keyboardState;
    }

    public static void setKeyboardState(int state) {
        keyboardState = state;
    }

    public static int getKeyboardHeight() {
        return keyboardHeight;
    }

    public static void setKeyboardHeight(int height) {
        keyboardHeight = height;
    }
}
