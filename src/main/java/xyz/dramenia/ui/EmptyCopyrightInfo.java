package xyz.dramenia.ui;

import org.jetbrains.annotations.Nullable;

/**
 * isShow returns true even though there is no link and no image, so callers must handle null href
 * and image.
 */
public final class EmptyCopyrightInfo implements CopyrightSource {
    @Override
    public boolean isShow() {

        return true;
    }

    @Override
    @Nullable
    public String getHref() {

        return null;
    }

    @Override
    @Nullable
    public FeedbackFieldImage getImage() {

        return null;
    }
}
