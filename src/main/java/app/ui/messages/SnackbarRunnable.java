/*
 * Runnable that shows a default snackbar with the given string resource, attached to the
 * activity's view with id R.id.content. If that view is not found, nothing is shown.
 */
package app.ui.messages;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.appsflyer.R;

import ru.calvovel.android.commons.baseui.extended.LitresSnackbar;

public final class SnackbarRunnable implements Runnable {
    public final AppCompatActivity activity;
    public final int messageRes;

    public SnackbarRunnable(AppCompatActivity activity, int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public void run() {
        View viewById = activity.findViewById(R.id.content);
        if (viewById != null) {
            LitresSnackbar.Companion.makeDefault(viewById, this.messageRes).show();
        }
    }
}
