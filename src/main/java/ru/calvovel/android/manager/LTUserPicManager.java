/*
 * Loads, stores, uploads and deletes the user's avatar bitmap, reaching it through the local
 * cache, the account's social networks or a CDN URL built from the user id. A single instance
 * holds lazily injected use cases and the cacheInProgress flag. The flag is shared between upload
 * and delete: both set it, and cacheUserPicGlobally returns early while it is true. Social lookups
 * check the network first, then either use a known social id, run a login first when allowed, or
 * fail the emitter with a PicGettingException. Pictures are saved as one JPEG file under
 * AVATAR_PATH, which is cleared before each save.
 */
package ru.calvovel.android.manager;

import avatar.DeleteAvatarCallback;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.compose.foundation.text.MultiActionFunction1;
import androidx.compose.foundation.text.TextFieldEffectFunction1;
import androidx.compose.material3.PaneTitleOrContainsFilterLambda;

import bookcard.review.CallbackAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.account.di.AccountDependencyStorage;
import ru.calvovel.android.account.domain.usecase.GetUserPhotoEtagUseCase;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.account.socnet.SocNetAuthResult;
import ru.calvovel.android.account.socnet.SocNetListener;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.authorization.domain.social.VKGetUserDataScenario;
import ru.calvovel.android.avatar.shared.domain.usecase.DeleteAvatarUseCase;
import ru.calvovel.android.avatar.shared.domain.usecase.UploadAvatarUseCase;
import ru.calvovel.android.commons.profile.PicGettingException;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.core.utils.FileUtils;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache;
import ru.ok.android.sdk.Odnoklassniki;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import socnet.SocNetPicOnSubscribe;

import user.pic.AvatarLoadAction;
import user.pic.PicFailureAction;
import user.pic.SocialPicFetcher;
import user.pic.UserPicLoader;

public class LTUserPicManager {

    /**
     * Computed once when the class loads, so the LitresApp instance must already exist at that
     * point.
     */
    public static final String AVATAR_PATH = LitresApp.getInstance().getFilesDir() + "/Bookshelf/Read/user_pic";

    /**
     * Plain public flag that upload and delete set to true. cacheUserPicGlobally only resets it
     * itself when the save step fails.
     */
    public boolean cacheInProgress = false;

    /**
     * Each Lazy resolves its dependency from Koin on the first getValue call, not when the manager
     * is constructed.
     */
    public final Lazy<OkhttpCache> okhttpCache = KoinJavaComponent.inject(OkhttpCache.class);
    public final Lazy<GetUserPhotoEtagUseCase> getUserPhotoEtagUseCase = KoinJavaComponent.inject(GetUserPhotoEtagUseCase.class);
    public final Lazy<VKGetUserDataScenario> vkGetUserDataScenario = KoinJavaComponent.inject(VKGetUserDataScenario.class);
    /**
     * Unlike the fields around it, the logger is fetched eagerly, during construction of the
     * singleton.
     */
    public final Logger logger = KoinJavaComponent.get(Logger.class);
    public final Lazy<UploadAvatarUseCase> uploadAvatarUseCase = KoinJavaComponent.inject(UploadAvatarUseCase.class);
    public final Lazy<DeleteAvatarUseCase> deleteAvatarUseCase = KoinJavaComponent.inject(DeleteAvatarUseCase.class);

    /**
     * Runs SocialPicFetcher on the AsyncTask thread pool and delivers its results on the main
     * thread to a CallbackAdapter bound to this manager and emitter. Any error is replaced by a
     * PicGettingException carrying the soc_net_error id, so the original cause is not passed on.
     */
    public static void observeUserPic(LTUserPicManager manager, Emitter emitter) {
        Observable.create(new SocialPicFetcher()).subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackAdapter(manager, emitter),
                        throwable -> emitter.onError(new PicGettingException(R.string.soc_net_error)));
    }

    /**
     * The holder class is initialized, and the instance created, only on the first call.
     */
    public static LTUserPicManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * LATEST backpressure keeps only the newest bitmap when the subscriber falls behind. The
     * actual loading is done by UserPicLoader with this manager and the useCache flag.
     */
    public Observable<Bitmap> getUserPic(boolean useCache) {
        return Observable.create(new UserPicLoader(this, useCache), Emitter.BackpressureMode.LATEST);
    }

    public Observable<Bitmap> getUserPic() {
        return getUserPic(false);
    }

    /**
     * Takes the "_50." size marker from buildAvatarUrl, which inserts it into the URL.
     */
    public static String getSmallUserPicUrl(String uid, String pic) {
        return buildAvatarUrl(uid, pic, "_50.");
    }

    /**
     * Two cases. If pic starts with "/", pic is treated as a path on the CDN host, and its literal
     * "_$size." placeholder is replaced by size. Otherwise pic is treated as a file suffix, and
     * the URL is built from the user id.
     */
    public static String buildAvatarUrl(String uid, String pic, String size) {
        String url;
        if (pic.startsWith("/")) {
            url = "https://cdn.bookshelf.example" + pic.replace("_$size.", size);
        } else {
            // Built from the unpadded uid, before the padding loop changes it. For example, uid
            // "12345" with size "_50." and pic "jpg" gives "/12345_50.jpg".
            String format = "/" + uid + size + pic;
            // Pads to 12 characters. An id that is already 12 or more characters long gives a
            // count of zero or less and is left unchanged.
            int count = 12 - uid.length();
            for (int i = 0; i < count; i++) {
                uid = "0" + uid;
            }
            // the zero-padded id is split into two-digit folders
            StringBuilder idBuilder = new StringBuilder(uid);
            int startPos = idBuilder.length();
            // Works from the end toward the front, so each insert leaves the earlier positions in
            // place. For example, "000000012345" gets slashes at 10, 8, 6, 4 and 2 and becomes
            // "00/00/00/01/23/45". The loop stops before position 0, so no leading slash is added.
            while ((startPos -= 2) > 0) {
                idBuilder.insert(startPos, "/");
            }
            url = "https://cdn.bookshelf.example/pub/avatar/100/" + idBuilder + format;
        }
        return url;
    }

    public final void fetchPicFromCache(String request, boolean forceUpdate, Emitter<Bitmap> emitter) {

        // The request goes both to the cache-entry filter and to AvatarLoadAction, together with
        // forceUpdate and the emitter. AvatarLoadAction is what finally reports to the emitter.
        okhttpCache.getValue().removeCacheJavaIf(new PaneTitleOrContainsFilterLambda(request, 1), new AvatarLoadAction(this, request, forceUpdate, emitter));
    }

    /**
     * Always overwrites the single file "main_user_pic" as JPEG at quality 100. Returns null when
     * the folder cannot be created or the file cannot be written.
     */
    public final File saveBitmapToFile(Bitmap bmp) {
        File dir = new File(AVATAR_PATH);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }

        File file = new File(dir, "main_user_pic");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
                // The boolean returned by compress is not checked. Only an IOException from
                // opening, writing or flushing leads to a null return.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
        } catch (IOException e) {
            logger.e(e, "Error from OutputStream");
            return null;
        } finally {
                // The stream is closed even on the failure path. An error while closing is only
                // logged and does not change the result.
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                logger.e(e, "Error on stream close");
                }
        }
        return file;
    }


    public void cacheUserPicGlobally(Bitmap bmp, Emitter<Bitmap> emitter) {
        // Blocks a second upload, and also any upload while a delete has left the flag set.
        if (cacheInProgress) {
            return;
        }

        cacheInProgress = true;
        // Clears the old avatar folder before the new file is written into it.
        FileUtils.renameAndDeleteFolder(new File(AVATAR_PATH));
        File uploadFile = saveBitmapToFile(bmp);
        // Nothing is uploaded when the folder could not be created or the file could not be
        // written; the upload takes a non-null file.
        if (uploadFile == null) {
            // Reset here so that a failed save does not block later calls.
            cacheInProgress = false;
            emitter.onError(new PicGettingException(R.string.user_pic_upload_fail));
            return;
        }
        cacheInProgress = true;
        // Marked as unsynced before the upload starts. The callback gets this manager and the
        // emitter to report the outcome.
        LTPreferences.getInstance().putBoolean("is_user_avatar_synced", false);
        uploadAvatarUseCase.getValue().invokeInJava(uploadFile, new MultiActionFunction1(2, this, emitter));

    }

    /**
     * Same save as the global path, but with no upload, no flag change, no sync-preference change
     * and no error reporting.
     */
    public void cacheUserPicLocally(Bitmap bmp) {
        FileUtils.renameAndDeleteFolder(new File(AVATAR_PATH));
        saveBitmapToFile(bmp);
    }

    public void clearCache() {
        // Forgets every avatar preference this class uses, then removes the saved file's folder.
        LTPreferences.getInstance().remove("pic_downloaded_from_socnet");
        LTPreferences.getInstance().remove("last_time_user_pic_update");
        LTPreferences.getInstance().remove("gp_logged_pic_url");
        LTPreferences.getInstance().remove("is_user_avatar_synced");
        LTPreferences.getInstance().remove("user_pic_etag");
        FileUtils.renameAndDeleteFolder(new File(AVATAR_PATH));
    }

    public void deleteUserPic(final LTCatalitClient.SuccessHandler successHandler, final Function0<Unit> errorHandler) {
        // Sets the shared flag so uploads are refused while the delete runs. DeleteAvatarCallback
        // receives this manager along with both handlers.
        cacheInProgress = true;
        LTPreferences.getInstance().putBoolean("is_user_avatar_synced", false);
        deleteAvatarUseCase.getValue().invokeInJava(new DeleteAvatarCallback(this, successHandler, errorHandler, 1));
    }

    public Observable<Bitmap> getPicFromSocnet(final SocNet socNet) {
        // Deferred variant: SocNetPicOnSubscribe performs the lookup for socNet only on
        // subscription, and keeps just the newest bitmap under backpressure.
        return Observable.create(new SocNetPicOnSubscribe(this, socNet), Emitter.BackpressureMode.LATEST);
    }

    public void getPicFromSocnet(SocNet soc, boolean needLogin, Emitter<Bitmap> emitter) {
        // Without a network, fails straight away with the connection error id and contacts no
        // social network.
        if (!CoreUtilsKt.isNetworkAvailable(LitresApp.getInstance().getCurrentActivity())) {
            emitter.onError(new PicGettingException(R.string.book_list_error_check_connection_toast));
            return;
        }

        // Read once here, so a login started below does not refresh this user object.
        final User user = AccountManager.getInstance().getUser();
        switch (soc) {
            case VKONTAKTE:
                if (user != null) {
                    // No VK id: log in first if needLogin allows it, otherwise fail. With an id,
                    // the user-data scenario runs at once.
                    if (user.getVkUserId() == null) {
                        if (needLogin) {
                            AccountDependencyStorage.INSTANCE.getAccountDependency().getSocNetHelper().loginSocnet(SocNet.VKONTAKTE, new SocNetListener() {
                                @Override
                                public void onSuccess(@NonNull SocNetAuthResult result) {
                                    // After a successful login, TextFieldEffectFunction1 handles
                                    // the fetched user data and PicFailureAction handles failure,
                                    // both bound to the same emitter.
                                    vkGetUserDataScenario.getValue().invokeInJava((Function1) new TextFieldEffectFunction1(2, LTUserPicManager.this, emitter),
                                            new PicFailureAction(LTUserPicManager.this, emitter));
                                }

                                @Override
                                public void onCancel() {
                                    emitter.onError(new PicGettingException(R.string.soc_net_cancel));
                                }

                                @Override
                                public void onError(int status, String error) {
                                    emitter.onError(new PicGettingException(R.string.soc_net_error));
                                }
                            });
                        } else {
                            emitter.onError(new PicGettingException(R.string.soc_net_error));
                        }
                    } else {
                        vkGetUserDataScenario.getValue().invokeInJava((Function1) new TextFieldEffectFunction1(2, this, emitter), new PicFailureAction(this, emitter));
                    }
                } else {
                    emitter.onError(new PicGettingException(R.string.soc_net_error));
                }
                break;
            case GOOGLE_PLUS:
                // Same decision tree as VK: no user means an error, a missing id means log in or
                // fail, a known id means a direct fetch.
                if (user == null) {
                    emitter.onError(new PicGettingException(R.string.soc_net_error));
                } else if (user.getGpUserId() == null) {
                    if (needLogin) {
                        AccountDependencyStorage.INSTANCE.getAccountDependency().getSocNetHelper().loginSocnet(SocNet.GOOGLE_PLUS, new SocNetListener() {
                            @Override
                            public void onSuccess(@NonNull SocNetAuthResult result) {
                                // Moves the cache lookup onto the main thread. The picture URL is
                                // read from preferences only at this point, with an empty string
                                // when it is unset.
                                new Handler(Looper.getMainLooper()).post(() -> fetchPicFromCache(
                                        LTPreferences.getInstance().getString("gp_logged_pic_url", ""), false, emitter));
                            }

                            @Override
                            public void onCancel() {
                                emitter.onError(new PicGettingException(R.string.soc_net_cancel));
                            }

                            @Override
                            public void onError(int status, String error) {
                                emitter.onError(new PicGettingException(R.string.soc_net_error));
                            }
                        });
                    } else {
                        emitter.onError(new PicGettingException(R.string.soc_net_error));
                    }
                } else {
                    // The info URL is built from the stored Google id and goes through the same
                    // cache path as the post-login fetch.
                    final String picInfoUrl = "http://picasaweb.google.com/data/entry/api/user/" + user.getGpUserId() + "?alt=json";
                    fetchPicFromCache(picInfoUrl, false, emitter);
                }
                break;
            case OK:
                // The OK case ignores the user object. Token validity alone decides, and
                // OkAuthListener2 handles both outcomes.
                Odnoklassniki ok = Odnoklassniki.Companion.of(LitresApp.getInstance());

                ok.checkValidTokens(new OkAuthListener2(this, emitter, needLogin));
                break;
        }
    }

    public static final class InstanceHolder {
        public static final LTUserPicManager INSTANCE = new LTUserPicManager();
    }
}
