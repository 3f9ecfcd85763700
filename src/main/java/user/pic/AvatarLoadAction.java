/*
 * Loads the avatar at avatarUrl as a Bitmap through Glide, tied to the app's current activity. The
 * result goes to a PicTargetCallback, which pushes it to the emitter and caches it. With no
 * current activity, or a destroyed one, nothing is loaded and this action sends the emitter no
 * signal.
 */
package user.pic;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.manager.LTUserPicManager;

import rx.Emitter;

public final class AvatarLoadAction implements Function0 {
    public final LTUserPicManager manager;
    public final String avatarUrl;
    public final boolean cacheLocally;
    public final Emitter emitter;


    public AvatarLoadAction(LTUserPicManager manager, String avatarUrl, boolean cacheLocally, Emitter emitter) {
        super();
        this.manager = manager;
        this.avatarUrl = avatarUrl;
        this.cacheLocally = cacheLocally;
        this.emitter = emitter;

    }

    @Override
    public Object invoke() {
        String currentPath = LTUserPicManager.AVATAR_PATH;
        AppCompatActivity currentActivity = LitresApp.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            // Glide.with throws for a destroyed activity, so a destroyed activity is treated as if
            // there were none.
            AppCompatActivity appCompatActivity = currentActivity.isDestroyed() ? null : currentActivity;
            if (appCompatActivity != null) {

                AppCompatActivity appCompatActivity2 = appCompatActivity;
                String avatarPath = avatarUrl;
                LTUserPicManager manager = this.manager;
                Emitter emitter = this.emitter;
                boolean cacheLocally = this.cacheLocally;
                Glide.with(appCompatActivity2).asBitmap().load(avatarPath).into(new PicTargetCallback(manager, emitter, cacheLocally));
            }
        }
        return null;
    }
}
