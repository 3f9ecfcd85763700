/*
 * Assisted factory that builds a ScreenState for a given non-null title key.
 */
package xyz.dramenia.ui;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ScreenStateFactory {
   @NotNull
   ScreenState create(@NotNull String titleKey);
}
