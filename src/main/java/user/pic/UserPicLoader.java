/*
 * Picks where the user pic comes from each time an emitter subscribes. It decodes the saved
 * main_user_pic file first; while the manager's cacheInProgress flag is set it only emits that
 * bitmap or completes. Otherwise a local bitmap is emitted and may trigger an upload or an etag
 * check. With no file it falls back to the account's pic URL, then to the first linked social
 * network, then to a null emission.
 */
package user.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.foundation.text.AnnotationRangeCaseFunction1;
import androidx.compose.foundation.text.MultiActionFunction1;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.manager.LTUserPicManager;
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockRowDispatcher;

import rx.Emitter;
import rx.functions.Action1;

public final class UserPicLoader implements Action1
{

    public final LTUserPicManager manager;
    /**
     * When true, a user with no pic source gets onNext(null); when false, that case emits nothing.
     */
    public final boolean allowNullEmit;

    public UserPicLoader(LTUserPicManager manager, boolean allowNullEmit) {
        this.manager = manager;
        this.allowNullEmit = allowNullEmit;
    }

    @Override
    public final void call(Object obj) {
        this.call((Emitter)obj);
    }

    private final void call(Emitter emitter) {
        String currentPath = LTUserPicManager.AVATAR_PATH;
        Bitmap bitmap;
        try {
            File localUserPic = new File(LTUserPicManager.AVATAR_PATH, "main_user_pic");
            FileInputStream fin = new FileInputStream(localUserPic);
            // decodeStream returns null for undecodable data, so a corrupt file takes the same
            // paths as a missing one.
            bitmap = BitmapFactory.decodeStream(fin);
            fin.close();
        } catch (IOException e) {
            bitmap = null;
        }
        // While another fetch is caching, all network work is skipped; without a local bitmap the
        // emitter completes instead of waiting.
        if (this.manager.cacheInProgress) {
            if (bitmap != null)
                emitter.onNext(bitmap);
            else
                emitter.onCompleted();
            return;
        }
        ArrayList<SocNet> userSocial = AccountManager.getInstance().getUserSocnets();
        User user = AccountManager.getInstance().getUser();
        if (bitmap != null) {
            emitter.onNext((bitmap));

            LTPreferences wrapper = LTPreferences.getInstance();
            // Uploads only when the synced flag reads false and the current activity reports a
            // network; if no flag is stored, the default true skips the upload.
            if (!wrapper.getBoolean("is_user_avatar_synced", true) && CoreUtilsKt.isNetworkAvailable(LitresApp.getInstance().getCurrentActivity())) {
                File file = new File(LTUserPicManager.AVATAR_PATH, "main_user_pic");
                // Set before the upload starts, so overlapping calls take the early return above.
                this.manager.cacheInProgress = true;
                LTPreferences.getInstance().putBoolean("is_user_avatar_synced", false);
                this.manager.uploadAvatarUseCase.getValue().invokeInJava(file, new MultiActionFunction1(2,this.manager,emitter));
            } else {
                long nowMillis = System.currentTimeMillis();
                long lastUpdateMillis = LTPreferences.getInstance().getLong("last_time_user_pic_update", nowMillis);
                boolean hasUserPicExt = AccountManager.getInstance().getUser().getUserPicExt() != null;
                // Example: an update 90000 ms ago gives 90000 >= 60000, so the etag check runs if
                // the user has a pic extension, while 30000 ms ago skips it. With no stored time
                // the default is nowMillis, the difference is 0, and the check does not run.
                boolean onUpdateInterval = nowMillis - lastUpdateMillis >= TimeUnit.MINUTES.toMillis(1L);
                if (onUpdateInterval && hasUserPicExt) {
                    User user2 = AccountManager.getInstance().getUser();
                    String userPicUrl = LTUserPicManager.buildAvatarUrl(String.valueOf(user2.getUserId()), user2.getUserPicExt(), "_500.");
                    String etag = LTPreferences.getInstance().getString("user_pic_etag", "");
                    this.manager.getUserPhotoEtagUseCase.getValue().invokeFromJava(userPicUrl,
                            new PromoBlockRowDispatcher(1, this.manager, etag, userPicUrl, emitter), (Function1) new AnnotationRangeCaseFunction1(13));
                }
            }
        } else if (user != null && user.getUserPicExt() != null) {
            User user2 = AccountManager.getInstance().getUser();
            String userPicUrl = LTUserPicManager.buildAvatarUrl(String.valueOf(user2.getUserId()), user2.getUserPicExt(), "_500.");
            // There is no local file but the account has a pic extension, so the _500 URL is built
            // from the user id and extension and fetched through the manager.
            this.manager.fetchPicFromCache(userPicUrl, true, emitter);
        } else if (!LTPreferences.getInstance().getBoolean("pic_downloaded_from_socnet", false)
                && userSocial.size() > 0) {
            // Set before the request, so while the flag stays true this branch is not taken again,
            // even if the request fails.
            LTPreferences.getInstance().putBoolean("pic_downloaded_from_socnet", true);
            this.manager.getPicFromSocnet(userSocial.get(0), false, emitter);
        } else if (allowNullEmit) {
            emitter.onNext(null);
        }
    }
}
