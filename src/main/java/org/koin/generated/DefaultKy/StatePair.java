/*
 * Holds an AnalyticsEventTracker and a LanguageProvider2, exposed only through the EventTracker
 * and LanguageSource interfaces.
 */
package org.koin.generated.DefaultKy;

public final class StatePair {
    public final EventTracker first;
    public final LanguageSource second;

    public StatePair(AnalyticsEventTracker first, LanguageProvider2 second) {
        this.first = first;
        this.second = second;
    }
}
