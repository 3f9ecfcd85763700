/*
 * Plays a chunked download as one continuous track, reusing a single AudioPlayer for whichever
 * chunk is at currentChunk. When that player stops, the next chunk is loaded; a chunk that is not
 * yet downloaded puts the player in STATE_WAITING, and onDownloadCompletedForChunk starts it later
 * at the remembered offset. Whole-track positions are mapped to chunk offsets by giving each chunk
 * a share of the total duration in proportion to its byte range. The total duration is read once
 * from the first chunk's file metadata. Player events are forwarded to the listener given to
 * setEventsListener.
 */
package ru.calvovel.android.audioplayer;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.google.a.a.a.a.a.a_2;

import ru.calvovel.android.downloader.custom.core.DownloadChunk;
import ru.calvovel.android.downloader.custom.core.DownloadManager;
import ru.calvovel.android.downloader.custom.core.DownloadTask;

public class DownloadAudioPlayer implements DownloadManager.DownloadEventsListener {
    private static final String TAG = "DownloadAudioPlayer:";

    /**
     * Values returned by getState; WAITING means a chunk is selected but playback waits for its
     * download to finish.
     */
    public static final int STATE_WAITING = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;

    private DownloadTask downloadTask;
    private AudioPlayer.EventsListener eventsListener;
    private int state = STATE_STOPPED;
    /**
     * Starts at -1 so the first startPlayCurrentChunk call always sets a source, since
     * currentChunk starts at 0.
     */
    private int prevChunk = -1;
    private int currentChunk = 0;
    /**
     * Cached total duration; 0 means not known yet, so duration() tries again on each call until
     * the first chunk is downloaded.
     */
    private long durationMillis = 0;
    private long playPosMillis = 0;
    /**
     * Offset inside the awaited chunk, used when its download completes.
     */
    private long pendingSeekMillis = 0;

    private AudioPlayer.EventsListener chunkPlayerListener;
    private AudioPlayer chunkPlayer;

    public DownloadAudioPlayer(final DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
        this.chunkPlayerListener = new AudioPlayer.EventsListener() {
            @Override
            public void onStart() {
                notifyStartPlay();
            }

            @Override
            public void onPlay(long pos) {
                // The player reports pos relative to the current chunk, so the estimated lengths
                // of all earlier chunks are added; with 30000 ms chunks, pos 5000 in chunk 2
                // becomes 65000.
                long firstChunkPlayed = firstChunksDuration(currentChunk);
                playPosMillis = firstChunkPlayed + pos;
                notifyPlayProgress(playPosMillis);
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
                // Advances to the next chunk from offset 0; only the end of the last chunk is
                // reported as a stop.
                if(currentChunk < downloadTask.getChunksCount() - 1) {
                    currentChunk++;
                    startPlayCurrentChunk(0);
                } else {
                    notifyStopPlay();
                }
            }

            @Override
            public void onError() {
                notifyError();
            }
        };
        // One player serves every chunk; startPlayCurrentChunk swaps its source when the chunk
        // changes.
        this.chunkPlayer = new AudioPlayer(chunkPlayerListener);
    }

    private void notifyStartPlay() {
        if(eventsListener != null) {
            eventsListener.onStart();
        }
    }

    private long firstChunksDuration(int index) {
        // With no known duration every chunk estimate would be 0, so this returns 0 directly.
        if(duration() == 0) {
            return 0;
        }
        long dur = 0;
        // Sums chunks 0 to index-1, so index 0 yields 0.
        for (int i = 0; i < index; i++) {
            dur += chunkDuration(i);
        }
        return dur;
    }

    public long duration() {
        if(durationMillis != 0) {
            return durationMillis;
        }
        DownloadChunk firstChunk = downloadTask.getChunk(0);
        // status 8: chunk fully downloaded
        if (firstChunk != null
                && firstChunk.getStatus() == 8) {
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            try {
                metadataRetriever.setDataSource(firstChunk.getPath());
                // A missing duration makes parseLong throw; the exception reaches the caller after
                // the finally block releases the retriever.
                durationMillis = Long.parseLong(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } finally {
                try {
                    // Release runs even when parsing fails; errors from release are handed to
                    // a_2.a instead of being thrown.
                    metadataRetriever.release();
                } catch (Exception e) {
                    a_2.a(e);
                }
            }
        }
        return durationMillis;
    }

    private long chunkDuration(int i) {
        DownloadChunk chunk = downloadTask.getChunk(i);
        // Estimates the chunk's length from its byte share; 90000 ms total, 900000 bytes and a
        // 300000-byte chunk give 30000 ms. Multiplying before dividing keeps the integer ratio
        // from truncating to 0.
        return duration() * (chunk.getEnd() - chunk.getBegin()) / downloadTask.getSize();
    }

    private void notifyPlayProgress(long pos) {
        if(eventsListener != null) {
            eventsListener.onPlay(pos);
        }
    }

    private void startPlayCurrentChunk(long seekMillis) {
        DownloadChunk chunk = downloadTask.getChunk(currentChunk);
        // Replaying the same chunk keeps the source already set on the player.
        if(currentChunk != prevChunk) {
            prevChunk = currentChunk;
            chunkPlayer.setSourcePath(chunk.getPath());
        }
        // status 4: paused download, status 8: fully downloaded
        if(chunk.getStatus() == 4) {
            // Resuming a paused chunk does not start playback here. The state is set to WAITING,
            // so onDownloadCompletedForChunk plays it once the download completes.
            chunk.resume();
            pendingSeekMillis = seekMillis;
            state = STATE_WAITING;
        } else if(chunk.getStatus() == 8) {
            playDownloadedChunk(downloadTask.getChunk(currentChunk), seekMillis);
        } else {
            // Any other status also waits; playback starts from onDownloadCompletedForChunk.
            pendingSeekMillis = seekMillis;
            state = STATE_WAITING;
        }
    }

    /**
     * Playback starts only in onPrepared; until then state is unchanged.
     */
    private void playDownloadedChunk(DownloadChunk chunk, final long seekMillis) {
        try {
            chunkPlayer.prepare(new AudioPlayer.PrepareListener() {
                @Override
                public void onPrepared() {
                    state = STATE_PLAYING;
                    chunkPlayer.play();
                    // The chunk is now on disk, so the duration may be readable if it was still
                    // unknown.
                    if(0L == durationMillis) {
                        durationMillis = duration();
                    }
                    // The seek is applied after play() has started.
                    chunkPlayer.seek(seekMillis);
                }

                @Override
                public void onFailedToPrepare() {
                    Log.i(TAG,"failed to prepare");
                    state = STATE_STOPPED;
                    notifyError();
                }
            });
        } catch (Exception e) {
            a_2.a(e);
            state = STATE_STOPPED;
            notifyError();
        }
    }

    private void notifyStopPlay() {
        if(eventsListener != null) {
            eventsListener.onStop();
        }
    }

    private void notifyError() {
        if(eventsListener != null) {
            eventsListener.onError();
        }
    }

    public void setEventsListener(AudioPlayer.EventsListener listener) {
        this.eventsListener = listener;
    }

    public void play() {
        // Restarts the current chunk from offset 0, which is chunk 0 only if no seek or advance
        // has happened.
        startPlayCurrentChunk(0);
    }

    public int getState() {
        return state;
    }

    /**
     * Finds the chunk that holds seekMillis by summing estimated chunk lengths. With 3 chunks of
     * 30000 ms, seeking to 65000 picks chunk 2 and an offset of 5000. A seek past the end stops at
     * the last chunk.
     */
    public void seek(final long seekMillis) {
        long currentPos = 0;
        // start position of the chunk that contains seekMillis
        long chunkStart = 0;

        int index = 0;
        // The index advances only when seekMillis lies past the end of the chunk just added;
        // seeking to exactly 60000 with 30000 ms chunks stays on chunk 1 at offset 30000.
        while (index < downloadTask.getChunksCount() && currentPos < seekMillis) {
            currentPos += chunkDuration(index);
            if(currentPos < seekMillis) {
                index++;
                chunkStart = currentPos;
            }
        }
        // The index reaches the chunk count only when every chunk ends before seekMillis; the
        // index > 0 test leaves a task with no chunks at index 0.
        if(index >= downloadTask.getChunksCount() && index > 0) {
            index = downloadTask.getChunksCount() - 1;
            chunkStart = firstChunksDuration(index);
        }

        // A different chunk is loaded and played, possibly waiting for its download; the same
        // chunk is just seeked, with state unchanged.
        if(index != currentChunk) {
            currentChunk = index;
            startPlayCurrentChunk(seekMillis - chunkStart);
        } else {
            chunkPlayer.seek(seekMillis - chunkStart);
        }
    }

    /**
     * The task-level download events are not acted on; only per-chunk completion is.
     */
    @Override
    public void onDownloadStarted(DownloadTask task) {

    }

    @Override
    public void onDownloadProgress(DownloadTask task) {

    }

    @Override
    public void onDownloadCompleted(DownloadTask task) {

    }

    @Override
    public void onDownloadStartedForChunk(DownloadChunk chunk, DownloadTask task) {

    }

    @Override
    public void onDownloadCompletedForChunk(DownloadChunk chunk, DownloadTask task) {
        // Only the completion of the chunk that is currently awaited starts playback. That
        // playback begins at the seek offset passed while waiting.
        if(task.getId() == downloadTask.getId()
                && task.getChunkIndex(chunk) == currentChunk
                && state == STATE_WAITING) {
            // The chunk's path is already the player's source, set when startPlayCurrentChunk
            // selected it.
            playDownloadedChunk(chunk, pendingSeekMillis);
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask task, Exception e) {

    }

    @Override
    public void onDownloadPaused(DownloadTask task) {

    }

    @Override
    public void onDownloadResumed(DownloadTask task) {

    }

    @Override
    public void onDownloadCancelled(DownloadTask task) {

    }
}
