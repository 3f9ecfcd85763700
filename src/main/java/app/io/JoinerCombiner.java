/*
 * Merges two partial jsoup StringJoiners by appending the second's completed text onto the first
 * and returning the first, which is changed in place.
 */
package app.io;

import java.util.function.BinaryOperator;

import org.jsoup.internal.StringUtil;

public final class JoinerCombiner implements BinaryOperator {

    @Override
    public final Object apply(Object stringJoiner1, Object stringJoiner2) {
        StringUtil.StringJoiner joiner1 = (StringUtil.StringJoiner) stringJoiner1;
        StringUtil.StringJoiner joiner2 = (StringUtil.StringJoiner) stringJoiner2;

        joiner1.append(joiner2.complete());
        return joiner1;
    }

}
