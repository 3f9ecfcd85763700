/*
 * A ScreenState2 placeholder with no header and no items. It still reports itself visible with a
 * column count of 2.
 */
package xyz.dramenia.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultSection implements ScreenState2 {
    @Override
    @Nullable
    public final Question getHeader() {
        return null;
    }

    @Override
    @NotNull
    public final List<SectionItem> getItems() {
        // This is Kotlin's shared immutable empty list, so callers must not try to add to it.
        return CollectionsKt.emptyList();
    }

    @Override
    @NotNull
    public final int getColumnCount() {
        return 2;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
