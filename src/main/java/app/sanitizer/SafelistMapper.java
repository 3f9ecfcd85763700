/*
 * Maps any Safelist.d key to a new empty HashMap, ignoring the key.
 */
package app.sanitizer;

import java.util.HashMap;
import java.util.function.Function;

import org.jsoup.safety.Safelist;

public final class SafelistMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        Safelist.d key = (Safelist.d) obj;
        return new HashMap();
    }
}
