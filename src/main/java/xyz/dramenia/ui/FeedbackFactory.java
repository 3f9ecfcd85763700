/*
 * Static helper returning a new SessionHolder on each create call.
 */
package xyz.dramenia.ui;

import org.jetbrains.annotations.NotNull;

public final class FeedbackFactory {
    @NotNull
    public static final SessionHolder create() {

        return new SessionHolder();
    }
}
