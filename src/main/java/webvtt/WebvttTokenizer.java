package webvtt;

import androidx.annotation.Nullable;
import androidx.media3.common.util.ParsableByteArray;

import java.util.regex.Pattern;

public final class WebvttTokenizer {
    /**
     * Captures the quoted name inside a [voice="..."] selector; an empty name is allowed.
     */
    public static final Pattern voicePattern = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Matches a number with an optional fraction plus a px, em or % unit. For example, "1.5em"
     * gives groups "1.5" and "em", and ".5em" also matches, but "5.em" does not.
     */
    public static final Pattern unitPattern = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final ParsableByteArray parsableBytes = new ParsableByteArray();
    public final StringBuilder tokenBuilder = new StringBuilder();

    /**
     * Reads the longest run of token characters from the current position. If the first byte is
     * not one, it returns "" and the position does not move. Bytes are cast straight to char, so
     * only ASCII letters and digits count.
     */
    public static String readToken(ParsableByteArray parsableByteArray, StringBuilder stringBuilder) {
        // The builder is cleared first because callers reuse it across calls.
        stringBuilder.setLength(0);
        int position = parsableByteArray.getPosition();
        int limit = parsableByteArray.limit();
        boolean foundEndOfString = false;
        while (position < limit && !foundEndOfString) {
            char c = (char) parsableByteArray.getData()[position];
            if ((c < 'A' || c > 'Z') && ((c < 'a' || c > 'z') && ((c < '0' || c > '9') && c != '#' && c != '-' && c != '.' && c != '_'))) {
                foundEndOfString = true;
            } else {
                position++;
                stringBuilder.append(c);
            }
        }
        // The buffer position moves to the first byte that is not a token character.
        parsableByteArray.skipBytes(position - parsableByteArray.getPosition());
        return stringBuilder.toString();
    }

    @Nullable
    public static String readNextToken(ParsableByteArray parsableByteArray, StringBuilder stringBuilder) {
        skipWhitespaceAndComments(parsableByteArray);
        // null means only whitespace or comments were left.
        if (parsableByteArray.bytesLeft() == 0) {
            return null;
        }
        String token = readToken(parsableByteArray, stringBuilder);
        if (!token.isEmpty()) {
            return token;
        }
        // No token characters were found, so one byte is consumed and returned as a single
        // character, such as '{' or ':'.
        return Character.toString((char) parsableByteArray.readUnsignedByte());
    }

    public static void skipWhitespaceAndComments(ParsableByteArray parsableByteArray) {
        boolean foundSkippable = true;
        while (parsableByteArray.bytesLeft() > 0 && foundSkippable) {
            int position = parsableByteArray.getPosition();
            char c = (char) parsableByteArray.getData()[position];
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                parsableByteArray.skipBytes(1);
                foundSkippable = true;
            } else {
                int position2 = parsableByteArray.getPosition();
                int limit = parsableByteArray.limit();
                byte[] data = parsableByteArray.getData();
                // A comment opener needs two bytes left, "/" followed by "*".
                if (position2 + 2 <= limit && data[position2] == '/' && data[position2 + 1] == '*') {
                    int i = position2 + 2;
                    while (i + 1 < limit) {
                        if (((char) data[i]) == '*' && ((char) data[i + 1]) == '/') {
                            limit = i + 2;
                            i = limit;
                        } else {
                            i++;
                        }
                    }
                    // The loop goes on, so runs of whitespace and back-to-back comments are all
                    // skipped.
                    foundSkippable = true;
                    parsableByteArray.skipBytes(limit - parsableByteArray.getPosition());
                } else {
                    // Any other byte stops the skipping and is left unread.
                    foundSkippable = false;
                }
            }
        }
    }
}
