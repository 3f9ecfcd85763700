/*
 * Reacts to a data-collection default change event by reading its enabled flag and passing it,
 * while holding the AnalyticsConnectorImpl class lock, to the object reached through that class's
 * static field c.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

public final class AnalyticsEventHandler implements EventHandler {
    public static final AnalyticsEventHandler INSTANCE = new AnalyticsEventHandler();

    @Override
    public final void handle(Event event) {
        boolean enabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
        synchronized (AnalyticsConnectorImpl.class) {
            // checkNotNull throws if c is still null, so events must only arrive after it has been
            // assigned.
            Preconditions.checkNotNull(AnalyticsConnectorImpl.c).a.zza(enabled);
        }
    }
}
