/*
 * Small text helpers: copying plain text to the system clipboard, checking an address against a
 * fixed email pattern, and a loose phone check that accepts any non-empty string made only of
 * digits once every '+' is removed.
 */
package ru.calvovel.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public class TextUtils {
    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z][a-zA-Z\\-]{0,25}" +
                    ")+"
    );

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text label", text);
        clipboard.setPrimaryClip(clip);
    }

    public static boolean isEmailValid(@Nullable String value) {
        if (value == null) {
            return false;
        }
        return EMAIL_PATTERN.matcher(value).matches();
    }

    public static boolean isPhoneValid(@Nullable String phoneNumber) {
        if(android.text.TextUtils.isEmpty(phoneNumber)){
            return false;
        }
        // Every '+' is removed, not only a leading one: "+79991234567" passes, "7+9" passes as
        // "79", "+7 999" fails on the space.
        return android.text.TextUtils.isDigitsOnly(phoneNumber.replace("+", ""));
    }
}
