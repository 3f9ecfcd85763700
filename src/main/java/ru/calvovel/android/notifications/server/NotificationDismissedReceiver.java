/*
 * Records an analytics event when a server push notification is dismissed, by handling a broadcast
 * that carries a pack and a ticket id as string extras. The injected initializer is resolved
 * lazily on first use and then run on every receive, before the analytics singleton is read.
 */
package ru.calvovel.android.notifications.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.di.DiInitializer;

public class NotificationDismissedReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_DISMISSED = "ru.calvovel.android.notifications.action.notifaction_dismissed";
    public static final String EXTRA_KEY_PACK = "pack";
    public static final String EXTRA_KEY_TICKET_ID = "EXTRA_KEY_TICKET_ID";

    /**
     * Resolved through Koin on first getValue, not when the receiver is constructed.
     */
    @NonNull
    public final Lazy<DiInitializer> diInitializer = KoinJavaComponent.inject(DiInitializer.class);

    /**
     * This method is called when the BroadcastReceiver is receiving an Intent
     * broadcast.
     *
     * @param context The Context in which the receiver is running.
     * @param intent  The Intent being received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run before the Analytics call below, so the dependency graph is set up before the
        // analytics singleton is used.
        diInitializer.getValue().initDi(getClass());
        // Calling equals on the constant keeps a null action safe; any other action is ignored.
        if (ACTION_NOTIFICATION_DISMISSED.equals(intent.getAction())) {
            String pack = intent.getStringExtra(EXTRA_KEY_PACK);
            String ticketId = intent.getStringExtra(EXTRA_KEY_TICKET_ID);
            // Both extras are required, and senders must use these same key constants. If either
            // extra is missing, the broadcast is dropped without any event.
            if (pack != null && ticketId != null) {
                Analytics.INSTANCE.getAppAnalytics().trackServerPushDismissed(pack, ticketId);
            }
        }
    }
}
