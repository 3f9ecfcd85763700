/*
 * Combines the collected matchers into one Throwable matcher: a single matcher is used as is, and
 * several are joined with allOf over a copy of the list.
 */
package testing;

import java.util.ArrayList;

import org.hamcrest.CoreMatchers;
import org.hamcrest.Matcher;
import org.junit.matchers.JUnitMatchers;

public final class MatcherCollector {

    public final ArrayList matchers = new ArrayList<>();

    public final Matcher<Throwable> buildMatcher() {
        return JUnitMatchers.isThrowable(this.matchers.size() == 1 ? (Matcher) this.matchers.get(0) : CoreMatchers.allOf(new ArrayList(this.matchers)));
    }
}
