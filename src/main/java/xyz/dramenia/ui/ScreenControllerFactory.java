/*
 * Assisted factory: each create call supplies the ScreenshotAddedHandler, while Dagger supplies
 * the rest of ScreenshotTakeDialog.
 */
package xyz.dramenia.ui;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ScreenControllerFactory {
   @NotNull
   ScreenshotTakeDialog create(@NotNull ScreenshotAddedHandler onScreenshotAdded);
}
