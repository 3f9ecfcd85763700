/*
 * Dagger subcomponent built on FeedbackModule that exposes a ScreenStateFactory and injects a
 * ScreenshotField.
 */
package xyz.dramenia.ui;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@Subcomponent(modules = {FeedbackModule.class})
public interface FeedbackSubcomponent {
    @NotNull
    ScreenStateFactory getEntryPoint();

    void inject(@NotNull ScreenshotField field);
}
