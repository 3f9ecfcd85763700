/*
 * Holds the settings store and an optional last sync time; the constructor fills in the store from
 * the global SDK component.
 */
package xyz.dramenia.ui;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

public final class SessionHolder {

    @Inject
    public FeedbackSettingsStore repository;
    @Nullable
    public DateTime lastSync;

    public SessionHolder() {
        SdkHolder.Companion.getComponent().inject(this);
    }
}
