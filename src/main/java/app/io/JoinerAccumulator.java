/*
 * Accumulator step: adds each value, cast to CharSequence, to a jsoup StringJoiner, fitting a
 * stream Collector's BiConsumer slot.
 */
package app.io;

import java.util.function.BiConsumer;

import org.jsoup.internal.StringUtil;

public final class JoinerAccumulator implements BiConsumer {

    @Override
    public final void accept(Object stringJoiner, Object value) {
        StringUtil.StringJoiner joiner = (StringUtil.StringJoiner) stringJoiner;
        joiner.add((CharSequence) value);
    }

}
