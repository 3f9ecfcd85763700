/*
 * Assisted factory contract that creates a preview dialog for a selected image among a list of
 * images; both arguments are non-null.
 */
package xyz.dramenia.ui;

import dagger.assisted.AssistedFactory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ScreenshotPreviewDialogFactory {
  @NotNull
  ScreenshotPreviewDialog create(@NotNull ImageData selected, @NotNull List<ImageData> images);
}
