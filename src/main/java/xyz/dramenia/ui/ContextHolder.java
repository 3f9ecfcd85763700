/*
 * Holds a Provider of Android Context for injection without calling it, so each user fetches the
 * Context only when it calls get.
 */
package xyz.dramenia.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ContextHolder {
    public final Provider<Context> contextProvider;

    public ContextHolder(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
