/*
 * Finishing step: turns a jsoup StringJoiner into its completed result by calling complete.
 */
package app.io;

import java.util.function.Function;

import org.jsoup.internal.StringUtil;

public final class JoinerFinisher implements Function {
    @Override
    public final Object apply(Object stringJoiner) {
        return ((StringUtil.StringJoiner) stringJoiner).complete();
    }

}
