/*
 * Receives the result of the gallery picker for the profile edit screen. For an OK result that
 * carries data, it logs an analytics event and decodes the image on the AsyncTask thread pool with
 * BitmapLoadOnSubscribe. Back on the main thread, it feeds the bitmap into a UserPicEmitterAction
 * of kind 0, and each picture that action emits is applied as the avatar. Errors from either stage
 * are only logged.
 */
package ru.calvovel.android.profile.presentation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ru.calvovel.android.analytics.di.Analytics;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class GalleryResultCallback implements ActivityResultCallback {
    public final ProfileEditInfoFragment fragment;

    public GalleryResultCallback(ProfileEditInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult result2 = (ActivityResult) result;
        // -1 is Activity.RESULT_OK, so a cancelled pick does nothing.
        if (result2.getResultCode() == -1) {
            Intent value = result2.getData();
            if (value != null) {
                Analytics.INSTANCE.getAppAnalytics().trackEventAsync("On the screen", "Upload_photo", "from_gallery");
                ProfileEditInfoFragment fragment = this.fragment;
                BitmapLoadOnSubscribe bitmapLoadOnSubscribe = new BitmapLoadOnSubscribe(fragment, result2);
                // load the picked image off the main thread
                // then cache and upload it as the user picture and show it once uploaded
                Observable.create(bitmapLoadOnSubscribe).subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR)).observeOn(AndroidSchedulers.mainThread()).subscribe(bitmap -> fragment.subscription = Observable.create(new UserPicEmitterAction(0, fragment, bitmap), Emitter.BackpressureMode.LATEST).observeOn(AndroidSchedulers.mainThread()).subscribe(pic -> fragment.applyAvatar((Bitmap) pic), throwable -> fragment.logger.getValue().e((Throwable) throwable)), throwable -> fragment.logger.getValue().e((Throwable) throwable));
            }
        }
    }
}
