/*
 * Dagger assisted factory producing a FeedbackObject with no caller-supplied arguments.
 */
package xyz.dramenia.ui;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ObjectFactory {
    @NotNull
    FeedbackObject get();
}
