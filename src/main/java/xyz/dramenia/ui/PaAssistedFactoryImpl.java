/*
 * Reads the Context from the holder's provider on each get call and wraps it in a new
 * AppContextHolder.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PaAssistedFactoryImpl implements PaAssistedFactory {
    public final ContextHolder holder;

    public PaAssistedFactoryImpl(ContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final AppContextHolder get() {
        return new AppContextHolder(holder.contextProvider.get());
    }
}
