/*
 * Writes the quotes text from the fragment's quotes data provider into the document the user
 * picked and reports the outcome to the Single's subscriber. The document is opened through the
 * activity's content resolver in "wt" mode, so any existing content is truncated. An IOException
 * does not reach onError; it becomes a false result.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.ParcelFileDescriptor;

import java.io.FileOutputStream;
import java.io.IOException;

import rx.Single;
import rx.SingleSubscriber;

/** Writes the exported quotes into the file chosen by the user and reports
 *  whether writing succeeded; IO errors are printed. */
public final class QuotesWriteOnSubscribe implements Single.OnSubscribe<Boolean> {

    public final ReaderQuotesListFragment fragment;
    public final Intent intent;

    public QuotesWriteOnSubscribe(ReaderQuotesListFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void call(SingleSubscriber<? super Boolean> singleSubscriber) {
        Intent data = this.intent;
        ReaderQuotesListFragment owner = this.fragment;
        try {
            ContentResolver contentResolver = owner.getActivity().getContentResolver();
            ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(data.getData(), "wt");
            try {
                FileOutputStream outputStream = new FileOutputStream(pfd.getFileDescriptor());
                try {
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    outputStream.write(owner.quotesDataProvider.getQuotesForExport().getBytes());
                } finally {
                    outputStream.close();
                }
            } finally {
                pfd.close();
            }
            // Streams are closed on both the success and the failure path.
            singleSubscriber.onSuccess(Boolean.TRUE);
        } catch (IOException ex) {
            singleSubscriber.onSuccess(Boolean.FALSE);
            ex.printStackTrace();
        }
    }
}
