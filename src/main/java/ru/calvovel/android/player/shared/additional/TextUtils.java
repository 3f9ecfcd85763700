/*
 * Static helpers that turn Author lists and other items into comma-separated text and sort lists
 * by a derived name or number; names and numbers come from Rx Func1 functions.
 */
package ru.calvovel.android.player.shared.additional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.calvovel.android.core.models.Author;

import rx.functions.Func1;

public final class TextUtils {
    public final static String COMMA = ", ";
    public final static String SPACE = " ";

    private TextUtils() {
    }

    public static String formatAuthorName(Author author) {
        return buildAuthorName(author);
    }

    public static String formatAuthorsText(List<Author> authors) {
        return formatMultiTextWithComma(
                authors,
                TextUtils::formatAuthorName);
    }

    /**
     * Returns the full name with outer whitespace trimmed, or an empty string when it is null or
     * empty; the appended space is removed by the final trim.
     */
    private static String buildAuthorName(Author author) {
        final StringBuilder builder = new StringBuilder();
        if (!android.text.TextUtils.isEmpty(author.getFullName())) {
            builder.append(author.getFullName());
            builder.append(SPACE);
        }
        return builder.toString().trim();
    }

    public static <T> void sortAlphabetically(List<T> list, Func1<T, String> nameproducer) {
        // Names are trimmed and compared ignoring case first, so " Bob" and "bob" tie on the first
        // test.
        Collections.sort(list, (left, right) -> {
            String leftName = nameproducer.call(left).trim();
            String rightName = nameproducer.call(right).trim();
            int diff = String.CASE_INSENSITIVE_ORDER.compare(leftName, rightName);
            if (diff == 0) {
                // strings equal ignoring case are ordered by exact comparison
                diff = leftName.compareTo(rightName);
            }
            return diff;
        });
    }

    public static <T> void sortByNumber(final List<T> list, final Func1<T, Long> numberProvider) {

        // The provider must not return null, since each result is unboxed to long.
        Collections.sort(list, (left, right) -> {
            final long leftNumber = numberProvider.call(left);
            final long rightNumber = numberProvider.call(right);
            return compareLong(leftNumber, rightNumber);
        });
    }

    /**
     * Puts ", " between items only, so ["a", "b"] gives "a, b" and an empty list gives an empty
     * string.
     */
    public static String formatMultiTextWithComma(List<String> strings) {
        StringBuilder builder = new StringBuilder();
        int size = strings.size();
        for (int i = 0; i < size; i++) {
            builder.append(strings.get(i));
            if (i < size - 1) {
                builder.append(COMMA);
            }
        }

        return builder.toString().trim();
    }

    /**
     * Each produced name is trimmed before joining, so surrounding spaces never end up beside the
     * separators.
     */
    public static <T> String formatMultiTextWithComma(List<T> items, Func1<T, String> nameproducer) {
        ArrayList<String> strings = new ArrayList<>(items.size());
        for (T item : items) {
            strings.add(nameproducer.call(item).trim());
        }

        return formatMultiTextWithComma(strings);
    }

    /**
     * Returns -1, 0 or 1 without subtraction, so values far apart cannot overflow the result.
     */
    private static int compareLong(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
