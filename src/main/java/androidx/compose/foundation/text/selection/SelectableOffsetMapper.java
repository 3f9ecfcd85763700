package androidx.compose.foundation.text.selection;

import org.jetbrains.annotations.NotNull;

/**
 * Single-method callback that maps a selectable plus an adjustment value to a packed long.
 */
public interface SelectableOffsetMapper {
    long a(@NotNull SelectableInfo selectable, int adjustment);
}
