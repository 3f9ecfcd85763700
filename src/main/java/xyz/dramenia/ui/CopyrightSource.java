package xyz.dramenia.ui;

import org.jetbrains.annotations.Nullable;

public interface CopyrightSource {
    int ZERO = 0;

    boolean isShow();

    @Nullable
    String getHref();

    @Nullable
    FeedbackFieldImage getImage();

}
