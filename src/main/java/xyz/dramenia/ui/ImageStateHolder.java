/*
 * Contract pairing a Compose mutable image state with an update method taking a width, a height
 * and a colour value source.
 */
package xyz.dramenia.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ImageBitmap;

import org.jetbrains.annotations.NotNull;

public interface ImageStateHolder {
    int ZERO = 0;

    @NotNull
    MutableState<ImageBitmap> getImageState();

    void updateImage(int width, int height, @NotNull IntValueSource color);

}
