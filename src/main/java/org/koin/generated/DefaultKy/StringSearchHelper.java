/*
 * Forwards to a library helper, passing start and end before the text, and returns its int.
 */
package org.koin.generated.DefaultKy;

public abstract class StringSearchHelper {
    public static int indexOfRange(final String text, final int start, final int end) {
        return androidx.collection.c_2.a(start, end, text);
    }
}
