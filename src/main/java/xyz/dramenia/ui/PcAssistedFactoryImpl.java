/*
 * Implements the assisted ScreenshotPreviewDialogFactory. Each create call resolves the host and
 * the theme through ThemeDependencies and builds a new ScreenshotPreviewDialog.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;

import java.util.List;

@DaggerGenerated
public final class PcAssistedFactoryImpl implements ScreenshotPreviewDialogFactory {
    public final ThemeDependencies dependencies;

    public PcAssistedFactoryImpl(ThemeDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final ScreenshotPreviewDialog create(ImageData selected, List<ImageData> images) {
        // The argument order is swapped: create takes (selected, images), but the dialog receives
        // images before selected.
        return new ScreenshotPreviewDialog(dependencies.hostProvider.get(), dependencies.themeProvider.get(), images, selected);
    }
}
