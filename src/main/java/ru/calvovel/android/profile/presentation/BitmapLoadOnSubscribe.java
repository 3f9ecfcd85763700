/*
 * Observable source that turns the image picked in the gallery into a Bitmap with Glide and emits
 * it once, then completes. submit(...).get() blocks the thread that runs call, so the subscription
 * must run off the main thread, as GalleryResultCallback arranges.
 */
package ru.calvovel.android.profile.presentation;

import android.graphics.Bitmap;

import androidx.activity.result.ActivityResult;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.FileNotFoundException;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;

public final class BitmapLoadOnSubscribe implements Observable.OnSubscribe {
    public final ProfileEditInfoFragment fragment;
    public final ActivityResult result;

    public BitmapLoadOnSubscribe(ProfileEditInfoFragment fragment, ActivityResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void call(Object obj) {
        try {
            // The picked content URI is center-cropped to 500 by 500 pixels.
            Bitmap userImage = (Bitmap) Glide.with(this.fragment.getContext()).asBitmap().load(this.result.getData().getData()).apply(new RequestOptions().centerCrop()).submit(500, 500).get();
            // A null bitmap is reported as a missing file instead of being emitted.
            if (userImage == null) {
                ((Subscriber) obj).onError(new FileNotFoundException("User image from gallery is null"));
                return;
            }
            ((Subscriber) obj).onNext(userImage);
            ((Subscriber) obj).onCompleted();
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which throwing InterruptedException cleared, before
            // reporting the error.
            Thread.currentThread().interrupt();
            ((Subscriber) obj).onError(e);
        } catch (ExecutionException e) {
            ((Subscriber) obj).onError(e);
        }
    }
}
