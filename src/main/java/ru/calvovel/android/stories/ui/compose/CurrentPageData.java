/*
 * Immutable value holding a pager's state: the current page, the settled page and whether the
 * pager is being dragged. equals and hashCode cover all three fields, so two instances with the
 * same values compare equal and hash alike.
 */
package ru.calvovel.android.stories.ui.compose;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CurrentPageData {
    public final int currentPage;
    public final int settledPage;
    public final boolean isDragged;

    public CurrentPageData(int currentPage, int settledPage, boolean isDragged) {
        this.currentPage = currentPage;
        this.settledPage = settledPage;
        this.isDragged = isDragged;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with the multiplier 31. For (2, 2, false): 2*31 + 2 = 64, then 64*31
        // + Boolean.hashCode(false), 1237, gives 1984 + 1237 = 3221.
        int result = Integer.hashCode(this.currentPage);
        result = 31 * result + Integer.hashCode(this.settledPage);
        result = 31 * result + Boolean.hashCode(this.isDragged);
        return result;
    }

    @NotNull
    @Override
    public final String toString() {
        return "CurrentPageData(currentPage=" + this.currentPage + ", settledPage=" + this.settledPage + ", isDragged=" + this.isDragged + ')';
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Fields are compared in declaration order, and the first difference returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof CurrentPageData)) {
            return false;
        } else {
            CurrentPageData that = (CurrentPageData) other;
            if (this.currentPage != that.currentPage) {
                return false;
            } else if (this.settledPage != that.settledPage) {
                return false;
            } else {
                return this.isDragged == that.isDragged;
            }
        }
    }
}
