/*
 * Runnable that shows a long-duration Toast of the given string resource using the splash activity
 * as context. Because it creates UI, it has to run on a thread with a Looper, such as the main
 * thread.
 */
package app.ui.messages;

import android.widget.Toast;

import ru.calvovel.android.splash.SplashActivity;

public final class ToastRunnable implements Runnable {
    public final SplashActivity activity;
    public final int messageRes;

    public ToastRunnable(SplashActivity activity, int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(this.activity, this.messageRes, Toast.LENGTH_LONG);
        toast.show();
    }
}
