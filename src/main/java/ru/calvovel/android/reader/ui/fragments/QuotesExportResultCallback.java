package ru.calvovel.android.reader.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/** Handles the result of picking a file for the quotes export: on success the quotes
 *  are written on the IO thread and the outcome is observed on the main thread. */
public final class QuotesExportResultCallback implements ActivityResultCallback<ActivityResult> {

    public final ReaderQuotesListFragment fragment;

    public QuotesExportResultCallback(ReaderQuotesListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any result other than RESULT_OK, including a cancel, writes nothing.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // Writing runs on the IO scheduler and the outcome is delivered on the main thread.
            Single.create(new QuotesWriteOnSubscribe(fragment, intent))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // The outcome needs no further handling here; any error is logged.
                    .subscribe(Actions.empty(), new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.e("QuotesExport", "Quotes export failed", throwable);
                        }
                    });
        }
    }
}
