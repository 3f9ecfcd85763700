/*
 * Dagger assisted factory that yields an AppContextHolder; get takes no assisted arguments.
 */
package xyz.dramenia.ui;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface PaAssistedFactory {
    @NotNull
    AppContextHolder get();
}
