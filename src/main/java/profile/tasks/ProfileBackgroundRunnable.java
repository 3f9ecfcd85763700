/*
 * Runs one of three actions chosen by an action code. Code 0 refreshes a profile fragment's user
 * info and options menu. Code 1 calls a() on a LottieTask. Any other code treats the target as a
 * Context and writes the app profile through ProfileInstaller.
 */
package profile.tasks;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.airbnb.lottie.LottieTask;

import java.util.concurrent.Executor;

import ru.calvovel.android.profile.presentation.profileold.ProfileOldFragment;

public final class ProfileBackgroundRunnable implements Runnable {

    public final int action;
    public final Object target;

    public ProfileBackgroundRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        LottieTask task;
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                ProfileOldFragment profileOldFragment = (ProfileOldFragment) target;
                profileOldFragment.updateUserInfo();
                // As in ProfileActionRunnable, the menu is invalidated only while an activity is
                // attached.
                if (profileOldFragment.getActivity() != null) {
                    profileOldFragment.getActivity().invalidateOptionsMenu();
                    return;
                }
                return;
            case 1:
                task = (LottieTask) target;
                Executor executor = LottieTask.EXECUTOR;
                task.a();
                return;
            default:
                ProfileInstaller.writeProfile((Context) target);
                return;
        }
    }
}
