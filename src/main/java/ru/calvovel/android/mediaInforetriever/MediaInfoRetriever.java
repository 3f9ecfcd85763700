/*
 * Holds a URL, key and decryption provider, then runs a retrieval job built from itself on a
 * computation thread and delivers the result or error to a callback on the Android main thread.
 */
package ru.calvovel.android.mediaInforetriever;

import app.internal.common.mediainfo.MediaInfoErrorAction;
import app.internal.common.mediainfo.MediaInfoOnSubscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MediaInfoRetriever {

    public final String url;
    public final String key;
    public final DecryptionProvider decryptionProvider;


    public MediaInfoRetriever(String url, String key, DecryptionProvider decryptionProvider) {
        this.url = url;
        this.key = key;
        this.decryptionProvider = decryptionProvider;
    }

    /**
     * No Subscription is returned, so the caller cannot cancel the work; onComplete and the error
     * action both run on the main thread.
     */
    public void retrieveMediaInfo(final MediaRetrieverCallback callback) {
        Observable.unsafeCreate(new MediaInfoOnSubscribe(this)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onComplete, new MediaInfoErrorAction(callback));
    }
}
