/*
 * Glide target that receives a downloaded user pic Bitmap. It emits the bitmap and clears the
 * manager's cacheInProgress flag. It then either saves the bitmap locally and records the update
 * time, or passes it with the emitter to the manager's global caching. A failed load becomes an
 * error on the emitter.
 */
package user.pic;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.manager.LTUserPicManager;

import rx.Emitter;

public final class PicTargetCallback extends SimpleTarget {
    public final LTUserPicManager manager;
    public final Emitter emitter;
    public final boolean cacheLocally;

    public PicTargetCallback(
        LTUserPicManager manager,
        Emitter emitter, boolean cacheLocally) {
        super();
        this.manager = manager;
        this.emitter = emitter;
        this.cacheLocally = cacheLocally;
    }

    @Override
    public final void onResourceReady(@NonNull Object bitmap, @Nullable Transition transition) {
        Emitter emitter = this.emitter;
        emitter.onNext((Bitmap)bitmap);
        // Clearing the flag lets the next UserPicLoader call get past its early return.
        manager.cacheInProgress = false;

        if (cacheLocally) {
            manager.cacheUserPicLocally((Bitmap)bitmap);
            // Stored in milliseconds; UserPicLoader compares it against a one-minute interval.
            LTPreferences.getInstance().putLong("last_time_user_pic_update", System.currentTimeMillis());
        } else {
            manager.cacheUserPicGlobally((Bitmap)bitmap,emitter);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        emitter.onError(new Exception("User pic load failed"));
    }
}
