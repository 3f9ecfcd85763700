package textutils;

/**
 * Joins text parts into one string.
 */
public final class TextJoiner {
    /** first, separator and second one after the other. */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
