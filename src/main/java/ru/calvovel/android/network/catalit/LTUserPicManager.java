/*
 * Manages the signed-in user's avatar: it finds an image, shows it through callbacks, keeps one
 * JPEG copy under AVATAR_PATH and uploads images that came from social networks. getUserPic picks
 * the source in this order: the local file, then the server copy when the user has a picture
 * extension, then a one-time fallback to the first linked social network. getPicFromSocnet turns
 * each network's login and API answer into an image URL. Every source ends in downloadUserPic,
 * which loads through Glide and then saves locally (server images) or saves and uploads (social
 * images). State is shared through the handler fields, mSyncInProgress and the preference keys
 * is_user_avatar_synced, last_time_user_pic_update, pic_downloaded_from_socnet and
 * gp_logged_pic_url.
 */
package ru.calvovel.android.network.catalit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.model.VKApiUser;
import com.vk.sdk.api.model.VKList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.models.User;
import ru.calvovel.android.core.utils.FileUtils;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.SocnetHelper;
import ru.calvovel.android.utils.Utils;
import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;
import ru.calvovel.catalit.Socnet;

/**
 * Used as a single shared instance, so each public entry point overwrites the same handler fields,
 * and results from an earlier request go to whichever handlers were set last.
 */
public class LTUserPicManager {
    /**
     * Formatted with the user's Facebook id in getFbUserPicWithId.
     */
    private static final String FACEBOOK_USER_PIC_PATH = "https://graph.facebook.com/%s/picture?type=large";
    private static final String GP_PIC_WITH_USER_ID_PATH = "http://picasaweb.google.com/data/entry/api/user/%s?alt=json";
    /**
     * Formatted with the current host from LTDomainHelper; getUserPicUrl then appends the
     * slash-split padded id and the file name.
     */
    private static final String LT_SERVER_WEB_PATH_PATTERN = "https://hub.%s/static/users/100/";
    private static final String MAIN_USER_PIC_NAME = "main_user_pic";

    /**
     * This code and WRONG_REQUEST_CODE are the upload error codes that are only logged, without
     * calling the error handler.
     */
    private static final int INTERNAL_SERVER_ERROR_CODE = 101003;
    private static final int WRONG_REQUEST_CODE = 101018;
    /**
     * Written as the user's picture extension after a successful upload, matching the JPEG format
     * that saveImage writes.
     */
    private static final String USER_PIC_JPG_FORMAT = "jpg";

    /**
     * Resolved when the class loads, so the LitresApp instance must already exist before this
     * class is first touched.
     */
    public static final String AVATAR_PATH = LitresApp.getInstance().getFilesDir() + "/Litres/Read/user_pic";

    /**
     * Set by getPicFromSocnet and getUserPic; the network callbacks and upload callbacks all
     * report through it.
     */
    UserPicError mErrorHandler;
    /**
     * True while an upload to the server is running; cacheUserPicGlobally returns early while it
     * is set, so a second social image can't start an overlapping save and upload.
     */
    private boolean mSyncInProgress = false;

    private UserPicSuccess mSuccessHandler;

    /**
     * The holder class is only initialised on the first getInstance call, and JVM class
     * initialisation creates the instance exactly once, even across threads.
     */
    private static class InstanceHolder {
        public static final LTUserPicManager sInstance = new LTUserPicManager();
    }

    public static LTUserPicManager getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * The size tag goes between the id and the extension, e.g. id "7" and ext "jpg" give a file
     * name of "7_50.jpg".
     */
    public static String getSmallUserPicUrl(String userId, String ext) {
        return getUserPicUrl(userId, ext, "_50.");
    }

    public static String getBigUserPicUrl(String userId, String ext) {
        return getUserPicUrl(userId, ext, "_500.");
    }

    /**
     * Gets user pic URL
     *
     * @param userId - string of user id
     * @param ext    - string of file extension
     * @param size   - string of size (should be "_500.", "_50." etc.)
     * @return url of user pic
     */
    private static String getUserPicUrl(String userId, String ext, String size) {
        // Built from the unpadded id, so only the directory part carries the padding.
        String picName = "/" + userId + size + ext;
        // gets "000000000001" for userId = 1
        int zeroCount = 12 - userId.length();
        for (int i = 0; i < zeroCount; i++) {
            userId = "0" + userId;
        }
        StringBuilder zeroIndexed = new StringBuilder(userId);
        // Inserts a slash before every two digits counted from the right, stopping before index 0.
        // For "12345" padded to "000000012345", slashes go in at 10, 8, 6, 4 and 2, giving
        // "00/00/00/01/23/45", and the result ends in "/00/00/00/01/23/45/12345_50.jpg".
        for (int i = zeroIndexed.length() - 2; i > 0; i = i - 2) {
            zeroIndexed.insert(i, "/"); //now id is like "00/00/00/00/00/01"
        }
        userId = new StringBuilder(zeroIndexed).toString();
        return String.format(LT_SERVER_WEB_PATH_PATTERN,
                LTDomainHelper.getInstance().getCurrentHost()) + userId + picName;
    }

    /**
     * Dereferences the account user directly, so it expects a logged-in user.
     */
    private String getCurrentUserBigPicUrl() {
        User user = LTAccountManager.getInstance().getUser();

        return getUserPicUrl(String.valueOf(user.getUserId()), user.getUserPicExt(), "_500.");
    }

    /**
     * Downloads user picture from social network
     *
     * @param network -  social network
     */
    public void getPicFromSocnet(Socnet network,
                                 UserPicSuccess successHandler, UserPicError errorHandler) {

        // Stored before the network check so that even the no-connection error reaches the
        // caller's handler.
        mErrorHandler = errorHandler;
        mSuccessHandler = successHandler;

        // Without a network, the error is reported and the method returns without trying the
        // request.
        if (!Utils.isNetworkAvailable()) {
            mErrorHandler.onError(R.string.book_list_error_check_connection_toast);
            return;
        }

        final User user = LTAccountManager.getInstance().getUser();
        // Only the five cases below do anything; any other Socnet value returns without calling
        // either handler.
        switch (network) {
            case FACEBOOK:
                //if user has no fb id yet, log in first
                if (user.getFbUserId() == null) {
                    // After login, the Graph "me" request asks only for the large picture and
                    // reads picture.data.url from the reply. A reply without those fields is
                    // printed and no handler is called.
                    SocnetHelper.getInstance().loginSocnet(Socnet.FACEBOOK,
                            new SocnetHelper.SocnetHelperListener() {
                                @Override
                                public void onSuccess(String socialId, String authToken) {
                                    Bundle parameters = new Bundle();
                                    parameters.putString("fields", "picture.type(large)");
                                    new GraphRequest(
                                            AccessToken.getCurrentAccessToken(),
                                            "me",
                                            parameters,
                                            HttpMethod.GET,
                                            response -> {
                                                try {
                                                    downloadUserPic((String) response.getJSONObject()
                                                            .getJSONObject("picture")
                                                            .getJSONObject("data")
                                                            .get("url"), false);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                    ).executeAsync();
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                    mErrorHandler.onError(R.string.soc_net_error);
                                }

                                @Override
                                public void onCancel() {
                                    mErrorHandler.onError(R.string.soc_net_cancel);
                                }
                            });
                } else {
                    // With a known Facebook id, the picture URL is built directly without a Graph
                    // request.
                    getFbUserPicWithId(user.getFbUserId());
                }
                break;

            case VKONTAKTE:
                if (user.getVkUserId() == null) {
                    SocnetHelper.getInstance().loginSocnet(Socnet.VKONTAKTE,
                            new SocnetHelper.SocnetHelperListener() {
                                @Override
                                public void onSuccess(String socialId, String authToken) {
                                    // An empty id makes getVkUserPic request the currently
                                    // logged-in VK user instead of a specific id.
                                    getVkUserPic("");
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                    mErrorHandler.onError(R.string.soc_net_error);
                                }

                                @Override
                                public void onCancel() {
                                    mErrorHandler.onError(R.string.soc_net_cancel);
                                }
                            });
                } else {
                    getVkUserPic(user.getVkUserId());
                }
                break;

            case GOOGLE_PLUS:
                if (user.getGpUserId() == null) {
                    SocnetHelper.getInstance().loginSocnet(Socnet.GOOGLE_PLUS,
                            new SocnetHelper.SocnetHelperListener() {
                                @Override
                                public void onSuccess(String socialId, String authToken) {
                                    // The login callback's thread isn't known, so the Glide call
                                    // is posted to the main looper, because Glide requires into()
                                    // on the main thread. The URL comes from the gp_logged_pic_url
                                    // preference, which is read here and removed in clearCache.
                                    Handler mainHandler = new Handler(Looper.getMainLooper());
                                    mainHandler.post(() -> {
                                        downloadUserPic(LTPreferences.getInstance().
                                                getString("gp_logged_pic_url", ""), false);
                                    });
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                    mErrorHandler.onError(R.string.soc_net_error);
                                }

                                @Override
                                public void onCancel() {
                                    mErrorHandler.onError(R.string.soc_net_cancel);
                                }
                            });
                } else {
                    getGpUserPicWithId(user.getGpUserId());
                }
                break;
            case TWITTER:
                // Unlike the other networks, Twitter always goes through authorize first and then
                // verifyCredentials to get the user's profile image URL.
                SocnetHelper.getInstance().getTwitterClient().authorize(LitresApp.getInstance().getCurrentActivity(),
                        new Callback<TwitterSession>() {
                            @Override
                            public void success(Result<TwitterSession> result) {
                                TwitterCore.getInstance().getApiClient().getAccountService()
                                        .verifyCredentials(true, false, true)
                                        .enqueue(new Callback<com.twitter.sdk.android.core.models.User>() {
                                            @Override
                                            public void success(Result<com.twitter.sdk.android.core.models.User> result) {
                                                // Strips "_normal" from the profile image URL, so
                                                // ".../abc_normal.jpg" becomes ".../abc.jpg".
                                                downloadUserPic(result.data.profileImageUrl.replace("_normal", ""),
                                                        false);
                                            }

                                            @Override
                                            public void failure(TwitterException exception) {
                                                mErrorHandler.onError(R.string.soc_net_error);
                                                Timber.w("TwitterKit", "Verify Credentials Failure", exception);
                                            }
                                        });
                            }

                            @Override
                            public void failure(TwitterException exception) {
                                Timber.w("TwitterKit", "Twitter auth error", exception);
                                mErrorHandler.onError(R.string.soc_net_error);
                                FirebaseCrashlytics.getInstance().recordException(exception);
                            }
                        });
                break;
            case OK:
                // A valid stored token goes straight to the request. If the check fails, the user
                // logs in first and the request runs on success.
                Odnoklassniki.getInstance().checkValidTokens(new OkListener() {
                    @Override
                    public void onSuccess(final JSONObject json) {
                        performOkRequest();
                    }

                    @Override
                    public void onError(final String error) {
                        SocnetHelper.getInstance().loginSocnet(Socnet.OK,
                                new SocnetHelper.SocnetHelperListener() {
                                    @Override
                                    public void onSuccess(String socialId, String authToken) {
                                        performOkRequest();
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMessage) {
                                        mErrorHandler.onError(R.string.soc_net_error);
                                    }

                                    @Override
                                    public void onCancel() {
                                        mErrorHandler.onError(R.string.soc_net_cancel);
                                    }
                                });
                    }
                });
                break;
        }
    }

    private void performOkRequest() {
        // The blocking OK SDK request runs on the AsyncTask pool and the result comes back on the
        // main thread for Glide. If it fails, the error is printed and the error handler is called.
        Observable.<String>create(subscriber -> {
            // Only the pic_3 field is requested, and its string value is emitted as the image URL.
            Map<String, String> params = new HashMap<>();
            params.put("fields", "pic_3");
            try {
                String result = Odnoklassniki.getInstance().request("users.getCurrentUser", params, null);
                subscriber.onNext(new JSONObject(result).getString("pic_3"));
                subscriber.onCompleted();
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(okPicUrl -> downloadUserPic(okPicUrl, false),
                        throwable -> mErrorHandler.onError(R.string.soc_net_error));
    }

    private void getGpUserPicWithId(String gpUserId) {
        // Builds a URL from the stored id and loads it directly; no login or API call happens on
        // this path.
        downloadUserPic(String.format(GP_PIC_WITH_USER_ID_PATH, gpUserId), false);
    }

    private void getFbUserPicWithId(String fbUserId) {
        downloadUserPic(String.format(FACEBOOK_USER_PIC_PATH, fbUserId), false);
    }

    private void getVkUserPic(String vkUserId) {
        VKRequest request;
        // With an id the request targets that user; with an empty string it omits user_ids and
        // asks for the current user. Either way only photo_200 is requested.
        if (vkUserId.length() > 0) {
            request = VKApi.users().get(VKParameters.from("user_ids", vkUserId, "fields", "photo_200"));
        } else {
            request = VKApi.users().get(VKParameters.from("fields", "photo_200"));
        }

        request.executeWithListener(new VKRequest.VKRequestListener() {
            @Override
            public void onComplete(VKResponse response) {
                super.onComplete(response);
                // Only the first returned user is read, and backslashes are removed from its
                // photo_200 URL before loading. This listener overrides only onComplete, so no
                // handler is called on failure.
                VKList<VKApiUser> vkUsers = (VKList<VKApiUser>) response.parsedModel;
                String url = vkUsers.get(0).photo_200.replace("\\", "");
                downloadUserPic(url, false);
            }
        });
    }

    /**
     * Shows the local avatar at once when it exists. When there is no local file, it falls back to
     * the server copy, then the social network. If none of the three conditions holds, neither
     * handler is called.
     */
    public void getUserPic(UserPicSuccess successHandler, UserPicError errorHandler) {
        mSuccessHandler = successHandler;
        mErrorHandler = errorHandler;
        final ArrayList<Socnet> userSocnets = LTAccountManager.getInstance().getUserSocnets();
        // Returns null when the file is missing or can't be read, which moves control to the
        // server and social branches.
        Bitmap bitmap = loadUserImageFromStorage();
        if (bitmap != null) {
            mSuccessHandler.onResourceReady(bitmap);
            //if user changed his pic offline
            if (!LTPreferences.getInstance().getBoolean("is_user_avatar_synced", true)
                    && Utils.isNetworkAvailable()) {
                // A false is_user_avatar_synced flag means an earlier upload never finished, so
                // the saved file is uploaded again instead of refreshing from the server.
                cacheUserPicOnServer(new File(AVATAR_PATH, MAIN_USER_PIC_NAME));
            } else {
                // Otherwise the server copy is downloaded again only if it is more than a day old.
                updateUserPicCache();
            }
        } else if (LTAccountManager.getInstance().getUser().getUserPicExt() != null) {
            // A non-null extension means the server holds a picture for this user; true makes the
            // result cached locally only, with no upload.
            downloadUserPic(getCurrentUserBigPicUrl(), true);
        } else if (!LTPreferences.getInstance().getBoolean("pic_downloaded_from_socnet", false)
                && userSocnets.size() > 0) {
            // The flag is set before the request starts, so the social fallback runs once even if
            // it fails; only clearCache removes the flag.
            LTPreferences.getInstance().putBoolean("pic_downloaded_from_socnet", true);
            getPicFromSocnet(userSocnets.get(0), successHandler, errorHandler);
        }
    }

    private void updateUserPicCache() {
        // A missing timestamp defaults to now, so the difference is about zero and no refresh
        // happens until a download or upload has stored a real time.
        long lastUpdateTime = LTPreferences.getInstance().getLong("last_time_user_pic_update",
                System.currentTimeMillis());
        boolean hasPic = LTAccountManager.getInstance().getUser().getUserPicExt() != null;
        // Example: a timestamp stored 36 hours ago gives 36 h, which is over the 24 h limit, so
        // the picture is downloaded again when the network is up and the user has a picture
        // extension.
        if (Utils.isNetworkAvailable() &&
                (System.currentTimeMillis() - lastUpdateTime) > TimeUnit.DAYS.toMillis(1)
                && hasPic) {
            downloadUserPic(getCurrentUserBigPicUrl(), true);
        }
    }

    /**
     * Downloads picture using Glide
     *
     * @param url - url of downloaded pic
     */
    final void downloadUserPic(String url, boolean isFromServer) {
        // With no current activity, nothing is loaded and neither handler is called.
        if (LitresApp.getInstance().getCurrentActivity() != null) {
            GlideApp
                    .with(LitresApp.getInstance().getCurrentActivity())
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (mSuccessHandler != null) {
                                mSuccessHandler.onResourceReady(resource);
                            }
                            // Cleared before caching so that cacheUserPicGlobally's guard lets
                            // this result through.
                            mSyncInProgress = false;
                            // Server images are only saved locally and time-stamped; images from
                            // elsewhere are saved and then uploaded, which makes them the user's
                            // server picture.
                            if (isFromServer) {
                                cacheUserPicLocally(resource);
                                LTPreferences.getInstance().putLong("last_time_user_pic_update", System.currentTimeMillis());
                            } else {
                                cacheUserPicGlobally(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (mErrorHandler != null) {
                                mErrorHandler.onError(R.string.soc_net_error);
                            }
                        }
                    });
        }
    }

    /**
     * Used to load user avatar from local storage
     *
     * @return Bitmap of user picture
     */
    private Bitmap loadUserImageFromStorage() {
        // A missing file throws FileNotFoundException, an IOException, so a fresh install returns
        // null here. If decodeStream can't decode the file, b is null and is returned as is.
        try {
            File f = new File(AVATAR_PATH, MAIN_USER_PIC_NAME);
            FileInputStream stream = new FileInputStream(f);
            Bitmap b = BitmapFactory.decodeStream(stream);
            stream.close();
            return b;
        } catch (IOException e) {
            return null;
        }
    }

    public void clearCache() {
        // Removes every preference key this class uses and the avatar folder, so the next
        // getUserPic starts from the server or social fallback again.
        LTPreferences.getInstance().remove("pic_downloaded_from_socnet");
        LTPreferences.getInstance().remove("last_time_user_pic_update");
        LTPreferences.getInstance().remove("gp_logged_pic_url");
        LTPreferences.getInstance().remove("is_user_avatar_synced");
        FileUtils.renameAndDeleteFolder(new File(AVATAR_PATH));
    }

    public void deleteUserPic(LTCatalitClient.SuccessHandlerData<Boolean> successHandler,
                              LTCatalitClient.ErrorHandler errorHandler) {
        // Only removes the picture on the server; the local file and preferences stay until
        // clearCache or a later save.
        LTCatalitClient.getInstance().deleteUserPic(successHandler, errorHandler);
    }

    public void cacheUserPicGlobally(Bitmap finalImage) {
        if (mSyncInProgress) {
            return;
        }
        mSyncInProgress = true;
        // The old folder goes before saving, so the new file replaces any earlier avatar.
        FileUtils.renameAndDeleteFolder(new File(AVATAR_PATH));
        File file = saveImage(finalImage);
        cacheUserPicOnServer(file);
    }

    private void cacheUserPicOnServer(File picFile) {
        mSyncInProgress = true;
        // Marked unsynced before the upload starts, so if it never completes, getUserPic uploads
        // the saved file again on a later start when the network is available.
        LTPreferences.getInstance().putBoolean("is_user_avatar_synced", false);
        LTCatalitClient.getInstance().uploadUserPic(picFile, success -> {
            mSyncInProgress = false;
            // Reset to synced whenever the server answers, even when success is false; only the
            // error callback leaves the flag false.
            LTPreferences.getInstance().putBoolean("is_user_avatar_synced", true);
            if (success) {
                User user = LTAccountManager.getInstance().getUser();
                if (user != null) {
                    LTPreferences.getInstance().putLong("last_time_user_pic_update",
                            System.currentTimeMillis());
                    // The new extension lets getUserPic and getCurrentUserBigPicUrl find this
                    // picture on the server later.
                    user.setUserPicExt(USER_PIC_JPG_FORMAT);
                }
            } else {
                if (mErrorHandler != null) {
                    mErrorHandler.onError(R.string.user_pic_upload_fail);
                }
            }
        }, (errorCode, errorMessage) -> {
            mSyncInProgress = false;
            if (mErrorHandler != null) {
                // These two codes are only logged; any other code tells the user that the upload
                // failed.
                if (errorCode == INTERNAL_SERVER_ERROR_CODE || errorCode == WRONG_REQUEST_CODE) {
                    Timber.w("Internal server error while uploading user avatar");
                } else {
                    mErrorHandler.onError(R.string.user_pic_upload_fail);
                }
            }
            // Left false so that getUserPic retries the upload the next time it finds the local
            // file with a network.
            LTPreferences.getInstance().putBoolean("is_user_avatar_synced", false);
        });
    }

    public void cacheUserPicLocally(Bitmap finalImage) {
        // Same replace-then-save as cacheUserPicGlobally, without the upload and without checking
        // mSyncInProgress.
        FileUtils.renameAndDeleteFolder(new File(AVATAR_PATH));
        saveImage(finalImage);
    }

    /**
     * Used to save user avatar to local storage
     *
     * @param finalImage - user image
     */
    private File saveImage(Bitmap finalImage) {
        File pictureFile = null;
        File mediaStorage = new File(AVATAR_PATH);
        // The directory may be missing after renameAndDeleteFolder, so it is recreated. If mkdirs
        // fails, null is returned and nothing is written.
        boolean dirExists = mediaStorage.exists() || mediaStorage.mkdirs();
        if (dirExists) {
            pictureFile = new File(mediaStorage, MAIN_USER_PIC_NAME);
            OutputStream fOut = null;
            try {
                fOut = new FileOutputStream(pictureFile);
                // Full-quality JPEG, overwriting the single file named MAIN_USER_PIC_NAME; write
                // errors are only logged, and the File is still returned.
                finalImage.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            } catch (IOException e) {
                Timber.e("Error from OutputStream", e);
            } finally {
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        Timber.e("Error on stream close", e);
                    }
                }
            }
        }
        return pictureFile;
    }

    /**
     * Receives the decoded avatar, either from local storage or from a Glide load.
     */
    public interface UserPicSuccess {
        void onResourceReady(Bitmap bitmap);
    }

    /**
     * Receives a string resource id that describes the failure, such as a connection, social
     * network or upload error.
     */
    public interface UserPicError {
        void onError(int stringResId);
    }
}
