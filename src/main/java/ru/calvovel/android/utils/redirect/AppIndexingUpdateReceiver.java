/*
 * Receives broadcasts, initializes dependency injection for this receiver class on each one, and
 * enqueues AppIndexingService work only for the app-indexing update action.
 */
package ru.calvovel.android.utils.redirect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.commons.di.DiInitializer;

public class AppIndexingUpdateReceiver extends BroadcastReceiver {

    @NonNull
    public final Lazy<DiInitializer> diInitializer = KoinJavaComponent.inject(DiInitializer.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        diInitializer.getValue().initDi(getClass());
        // Comparing from the constant side lets a null action fail the check instead of throwing.
        if (intent != null && "com.google.firebase.appindexing.UPDATE_INDEX".equals(intent.getAction())){
            AppIndexingService.enqueueWork(context);
        }
    }
}
