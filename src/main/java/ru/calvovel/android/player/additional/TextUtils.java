/*
 * Joins display strings with comma separators and sorts lists in place by a text or numeric key
 * taken from each element through a Func1.
 */
package ru.calvovel.android.player.additional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.player.additional.common.callbacks.AlphabeticalComparator;
import app.player.additional.common.callbacks.AuthorNameFunc;
import app.player.additional.common.callbacks.NumberComparator;

import ru.calvovel.android.core.models.Author;

import rx.functions.Func1;

public final class TextUtils {

    public static final String COMMA = ", ";
    public static final String SPACE = " ";

    public static String formatAuthorsText(List<Author> authors) {
        return formatMultiTextWithComma(authors, AuthorNameFunc.INSTANCE);
    }

    public static <T> String formatMultiTextWithComma(List<T> data, Func1<T, String> selector) {
        List<String> result = new ArrayList<String>(data.size());
        for (T element : data) {
            // A null from the selector throws at trim. Example: " A " and "B" join as "A, B".
            result.add(selector.call(element).trim());
        }
        return formatMultiTextWithComma(result);
    }

    public static <T> void sortAlphabetically(List<T> collection, Func1<T, String> func) {
        // Sorts in place; Collections.sort is stable, so elements with equal keys keep their
        // relative order.
        Collections.sort(collection, new AlphabeticalComparator<T>(func));
    }

    public static <T> void sortByNumber(List<T> collection, Func1<T, Long> func) {
        Collections.sort(collection, new NumberComparator<T>(func));
    }

    public static String formatMultiTextWithComma(List<String> data) {
        StringBuilder sb = new StringBuilder();

        int count = data.size();

        for (int i = 0; i < count; i++) {
            sb.append(data.get(i));
            // Separators go only between items: an empty list gives an empty string and one item
            // gets none. The final trim only strips the outer ends, so ["A", ""] gives "A,".
            if (i < count - 1) {
                sb.append(COMMA);
            }
        }
        return sb.toString().trim();
    }
}
