/*
 * Prebuilds JsonReader options for five Lottie keys, matched by position.
 */
package app.lottie.parse;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class LottieJsonKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
