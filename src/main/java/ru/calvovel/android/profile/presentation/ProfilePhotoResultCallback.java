/*
 * Handles the result of picking a profile photo. When the result is RESULT_OK and carries data, it
 * logs an analytics event. It then loads the bitmap in BitmapLoadOnSubscribe on the AsyncTask
 * thread pool and delivers it on the main thread to a subscriber built from the fragment.
 */
package ru.calvovel.android.profile.presentation;

import android.os.AsyncTask;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.session.d9;

import ru.calvovel.android.analytics.di.Analytics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ProfilePhotoResultCallback implements ActivityResultCallback {
    public final ProfileEditInfoFragment profileFragment;

    public ProfilePhotoResultCallback(ProfileEditInfoFragment profileEditInfoFragment) {
        this.profileFragment = profileEditInfoFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // A cancelled result, or one without an Intent, is ignored and no analytics event is sent.
        if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
            Analytics.INSTANCE.getAppAnalytics().trackEventAsync("On the screen", "Upload_photo", "from_gallery");
            ProfileEditInfoFragment profileEditInfoFragment = this.profileFragment;
            // subscribeOn keeps the bitmap work off the UI thread, and observeOn brings the result
            // back to it. Errors go to the separate second handler.
            Observable.create(new BitmapLoadOnSubscribe(profileEditInfoFragment, activityResult)).subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR)).observeOn(AndroidSchedulers.mainThread()).subscribe(new d9(profileEditInfoFragment), new androidx.compose.ui.graphics.h_2());
        }
    }
}
