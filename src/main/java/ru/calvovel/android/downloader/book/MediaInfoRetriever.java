/*
 * Reads an MP3 file's title and its length in seconds off the main thread, then hands them to a
 * callback on the Android main thread. retrieveMediaInfo picks a decryption provider from the
 * stored path and opens the file with the given password key. It prefers the ID3v2 title over the
 * ID3v1 title. Errors are logged and reported as an empty MediaInfo rather than thrown, so the
 * callback is reached on both success and failure.
 */
package ru.calvovel.android.downloader.book;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mpatric.mp3agic.DecryptionProvider;
import com.mpatric.mp3agic.Mp3File;

import media.audio.book.io.decryption.EncryptedMediaDecryptionProvider;
import media.audio.book.io.decryption.PlainMediaDecryptionProvider;

import ru.calvovel.android.downloader.utils.AsyncUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MediaInfoRetriever {

    public final String filePath;

    public MediaInfoRetriever(String path, String passwordKey) {
        this.filePath = path;
    }

    /**
     * Work runs on the io scheduler and results are observed on the main thread. Both branches
     * deliver a non-null MediaInfo, which matches the NonNull contract on the callback.
     */
    public void retrieveMediaInfo(String passwordKey, final Callback callback) {
        AsyncUtils.runIo(() -> {
            // Files marked "_encrypted" in their path need the decrypting provider
            DecryptionProvider encryptProvider;
            if (filePath.contains("_encrypted")) {
                encryptProvider = new EncryptedMediaDecryptionProvider(this);
            } else {
                encryptProvider = new PlainMediaDecryptionProvider(this);
            }
            Mp3File mp3File = new Mp3File(filePath, passwordKey, encryptProvider);
            long duration = mp3File.getLengthInSeconds();

            String title = null;
            if (mp3File.hasId3v2Tag()) {
                title = mp3File.getId3v2Tag().getTitle();
            } else if (mp3File.hasId3v1Tag()) {
                title = mp3File.getId3v1Tag().getTitle();
            }
            // Removes newlines and surrounding whitespace: " Chapter 1\n" becomes "Chapter 1". A
            // null or empty title is left unchanged.
            if(!TextUtils.isEmpty(title)){
                title = title.replace("\n", "").trim();
            }
            return new MediaInfo(title, duration, null);
        }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        o ->  {
                            // The cast relies on the I/O lambda above returning a MediaInfo.
                            MediaInfo mediaInfo = (MediaInfo) o;
                            callback.onComlete(mediaInfo);
                        },
                        throwable -> {
                            Timber.e("Error: %s", throwable);
                            // On failure the callback gets a null title and zero duration, so
                            // callers should treat those values as unknown.
                            callback.onComlete(new MediaInfo(null, 0, null));
                        }
                );

    }

    public interface Callback {
        void onComlete(@NonNull MediaInfo mediaIno);
    }

    public static class MediaInfo {
        public String title;
        public long duration;

        // The third parameter is unused
        public MediaInfo(String title, long duration, PlainMediaDecryptionProvider decryptionProvider){
            this.title = title;
            this.duration = duration;
        }

        public long getDuration() {
            return duration;
        }

        public String getTitle() {
            return title;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
