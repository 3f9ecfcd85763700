/*
 * Reads an MP3 file's title and duration off the main thread and hands the result to a callback on
 * the Android main thread. The path decides the decryption: a path containing "_encrypted" gets a
 * provider that decrypts through AESUtils, and any other path gets one that passes bytes through
 * unchanged. That provider and an ISO 639-1 code derived from the book language go to Mp3File. The
 * title comes from the ID3v2 tag, else from the ID3v1 tag, and has its newlines stripped and is
 * trimmed. A failure is logged and still reported, as a null title with zero duration.
 */
package ru.calvovel.android.downloader;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mpatric.mp3agic.DecryptionProvider;
import com.mpatric.mp3agic.Mp3File;

import java.io.IOException;
import java.io.InputStream;

import ru.calvovel.android.exceptions.CryptoException;
import ru.calvovel.android.player.additional.AsyncUtils;
import ru.calvovel.android.utils.AESUtils;
import ru.calvovel.android.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class MediaInfoRetriever {
    private final String filePath;
    private final String bookLanguage;

    MediaInfoRetriever(String filePath, String bookLanguage) {
        this.filePath = filePath;
        this.bookLanguage = bookLanguage;
    }

    void retrieveMediaInfo(Context context, Callback callback) {
        AsyncUtils.runIo(() -> {
            String lang = Utils.getLangIso639_1(context, bookLanguage);
            // The choice rests only on the substring "_encrypted" in the path; every other file is
            // read as plain bytes.
            DecryptionProvider decryprionProvider = !filePath.contains("_encrypted") ?
                    new DecryptionProvider() {
                        @Override
                        public int getBlockLength() {
                            // Block length 1, IV padding 0 and returning the stream unchanged let
                            // the reader treat the file as unencrypted.
                            return 1;
                        }

                        @Override
                        public InputStream getDecryptInputStream(InputStream in, byte[] iv, int bookId) throws IOException {
                            return in;
                        }

                        @Override
                        public int getIvPadding() {
                            return 0;
                        }
                    } :
                    new DecryptionProvider() {
                        @Override
                        public InputStream getDecryptInputStream(InputStream in, byte[] iv, int bookId) throws IOException {
                            try {
                                return AESUtils.decryptInputStream(in, iv, bookId);
                            } catch (CryptoException e) {
                                // The overridden method may only throw IOException, so
                                // CryptoException is wrapped; it then escapes Mp3File and reaches
                                // the error branch of the subscription.
                                throw new IOException(e);
                            }
                        }

                        @Override
                        public int getBlockLength() {
                            // The encrypted layout reports 16 for both block length and IV
                            // padding, against 1 and 0 for plain files.
                            return 16;
                        }

                        @Override
                        public int getIvPadding() {
                            return 16;
                        }
                    };
            // Mp3File opens and scans the file here, so an unreadable or undecryptable file fails
            // at this point and ends in the error branch.
            Mp3File mp3file = new Mp3File(filePath, lang, decryprionProvider);
            long durationInSec = mp3file.getLengthInSeconds();
            String title = null;
            // ID3v2 is preferred when both tags exist; with neither tag the title stays null.
            if (mp3file.hasId3v2Tag()) {
                title = mp3file.getId3v2Tag().getTitle();
            } else if (mp3file.hasId3v1Tag()) {
                title = mp3file.getId3v1Tag().getTitle();
            }

            // isEmpty also guards against null; for example "Chapter\n 1 " loses the newline to
            // give "Chapter 1 " and is then trimmed to "Chapter 1".
            if (!TextUtils.isEmpty(title)) {
                title = title.replace("\n", "");
                title = title.trim();
            }

            return new MediaInfo(title, durationInSec);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        info -> {
                            callback.onComlete(info);
                        },
                        error -> {
                            Timber.e("Error: %s", error);
                            // On any failure the callback is still called once, with a null title
                            // and duration 0.
                            callback.onComlete(new MediaInfo(null, 0));
                        });
    }

    static interface Callback {
        void onComlete(@NonNull MediaInfo info);
    }

    /**
     * Holds the title and the duration in seconds. The constructor is private, so only
     * MediaInfoRetriever creates instances, but receivers may change the values through the
     * setters.
     */
    static class MediaInfo {
        private String title;
        private long duration;

        private MediaInfo(String title, long duration) {
            this.title = title;
            this.duration = duration;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }
    }
}
