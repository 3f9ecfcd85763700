/*
 * Input filter that accepts an edit only if the resulting text fully matches the pattern or could
 * still become a match as more characters are typed.
 */
package ru.calvovel.android.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PartialRegexInputFilter implements InputFilter {
    public Pattern pattern;

    public PartialRegexInputFilter(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result =
                dest.subSequence(0, dstart)
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());

        Matcher matcher = pattern.matcher(result);
        // hitEnd is true when matching ran into the end of the text. For the pattern \d{3}, "12"
        // passes but "12a" fails at the 'a' and is rejected.
        if (!matcher.matches() && !matcher.hitEnd()) {
            // Returning "" drops the inserted text; null keeps the edit unchanged.
            return "";
        }

        return null;
    }
}
