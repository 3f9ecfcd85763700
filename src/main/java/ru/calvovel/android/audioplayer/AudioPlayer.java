/*
 * Plays one audio file by decoding its first track with MediaCodec and streaming the PCM into an
 * AudioTrack. A single-thread executor runs preparation, the decode loop and teardown in
 * submission order, so the teardown queued by setSourcePath runs only after a running loop exits.
 * Callers set a path, call prepare and wait for onPrepared, then call play; pause and play toggle
 * the loop through the shared state and wait/notify on this object, while stop and a path change
 * end it through a volatile flag. Listener callbacks are posted to the Handler of the constructing
 * thread, except onPause, which runs on the caller's thread.
 */
package ru.calvovel.android.audioplayer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Process;


import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AudioPlayer {
    public interface EventsListener {
        void onPlay(long currentMilliseconds);
        void onPause();
        void onStart();
        void onStop();
        void onError();
    }

    public interface PrepareListener {
        void onPrepared();
        void onFailedToPrepare();
    }

    /**
     * Codes held in the atomic state; STATE_PAUSED and STATE_STOPPED share the value 3, so a check
     * for either matches both.
     */
    public static final int STATE_NOT_READY = 0;
    public static final int STATE_READY_TO_PLAY = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 3;
    public static final int STATE_PREPARE = 4;


    /**
     * One worker thread, so prepare, playback and deinit tasks never overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private String sourcePath;

    private MediaCodec codec;
    /**
     * Volatile so a stop() from the caller's thread is seen by the loop; the loop also sets it
     * when it ends.
     */
    private volatile boolean stop;

    /**
     * Built with no arguments, so it posts to the Looper of the thread that constructs the player;
     * that thread must have a Looper.
     */
    private Handler handler = new Handler();

    private EventsListener eventsListener;

    private AudioTrack audioTrack;

    private AtomicInteger state = new AtomicInteger(STATE_NOT_READY);

    /**
     * Presentation time of the last sample fed to the decoder, in microseconds; reset to 0 when
     * the loop ends.
     */
    private AtomicLong sampleTimeUs = new AtomicLong();
    /**
     * Track duration in milliseconds, set by prepare and zeroed by deinit.
     */
    private AtomicLong duration = new AtomicLong();

    private MediaExtractor extractor;

    public AudioPlayer() {
    }

    public AudioPlayer(EventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    public void setEventsListener(EventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    public long getDurationMillis() {
        return duration.get();
    }

    public long getCurrentMillis() {
        // Microseconds to milliseconds, e.g. 2,500,000 gives 2500.
        return sampleTimeUs.get() / 1000;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        // Compared ignoring case, so a path differing only in case keeps the current setup. A new
        // path marks the player not ready, asks any running loop to end, and queues deinit behind
        // it on the executor.
        if (this.sourcePath == null || !this.sourcePath.equalsIgnoreCase(sourcePath)) {
            this.sourcePath = sourcePath;
            state.set(STATE_NOT_READY);
            stop();
            executor.execute(this::deinit);
        }
    }

    public void stop() {
        stop = true;
        syncNotify();
    }


    /**
     * Each release is null-guarded, so running it from both the loop and setSourcePath only zeroes
     * duration the second time.
     */
    private void deinit() {
        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }

        if (audioTrack != null) {
            audioTrack.flush();
            audioTrack.release();
            audioTrack = null;
        }

        if (extractor != null) {
            extractor.release();
            extractor = null;
        }

        duration.set(0);
    }

    public boolean canPlay() {
        // Value 3 also covers a paused player, so a paused player counts as playable.
        return state.get() == STATE_READY_TO_PLAY || state.get() == STATE_STOPPED;
    }

    public int getState() {
        return state.get();
    }

    public void play() {
        // From READY_TO_PLAY, clears the stop flag and queues a fresh decode loop.
        if (state.get() == STATE_READY_TO_PLAY) {
            stop = false;
            executor.execute(this::startPlayback);
        }

        // Value 3 covers a paused loop; this resumes it by setting PLAYING and waking waitPlay.
        if (state.get() == STATE_STOPPED) {
            state.set(STATE_PLAYING);
            syncNotify();
        }
    }

    private void startPlayback() {
        // Sets the worker thread's priority, which stays in effect for its later tasks.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

        notifyStartPlay();

        // Started on every run because the end of each run stops and reconfigures the codec.
        codec.start();
        ByteBuffer[] codecInputBuffers = codec.getInputBuffers();
        ByteBuffer[] codecOutputBuffers = codec.getOutputBuffers();

        // Only track 0 is decoded, the same track whose format prepare checked.
        extractor.selectTrack(0);

        audioTrack.play();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean finish = false;
        boolean inputEos = false;

        state.set(STATE_PLAYING);

        // Iterations in a row without decoded output; too many means a playback error
        int emptyCount = 0;

        // Ends on decoder end-of-stream, on stop(), or after 10 straight passes that produced no
        // decoded bytes.
        while (!finish && emptyCount < 10 && !stop) {
            // Blocks here between buffers while paused, until play or stop calls notify.
            waitPlay();

            // Raised every pass and reset only when output carries data, so it counts consecutive
            // empty passes.
            emptyCount++;

            if (inputEos == false) {
                // Waits up to 1000 us for a free input buffer; on timeout this pass only polls
                // output.
                int inputIndex = codec.dequeueInputBuffer(1000);
                if (inputIndex >= 0) {
                    ByteBuffer inputBuffer = codecInputBuffers[inputIndex];
                    int sampleSize = extractor.readSampleData(inputBuffer, 0);
                    // A negative size means no more samples: an empty buffer flagged end-of-stream
                    // is queued so the decoder can drain.
                    if (sampleSize < 0) {
                        inputEos = true;
                        sampleSize = 0;
                    } else {
                        // Progress follows the input side, posted once per sample read, in
                        // milliseconds.
                        sampleTimeUs.set(extractor.getSampleTime());
                        notifyPlayProgress(sampleTimeUs.get() / 1000);
                    }

                    codec.queueInputBuffer(inputIndex,
                            0, // offset
                            sampleSize,
                            sampleTimeUs.get(),
                            inputEos ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);

                    if (!inputEos) {
                        extractor.advance();
                    }
                }
            }

            int outputIndex = codec.dequeueOutputBuffer(info, 1000);

            // Handle output buffer
            if (outputIndex >= 0) {
                if (info.size > 0) {
                    emptyCount = 0;
                }


                ByteBuffer outBuffer = codecOutputBuffers[outputIndex];
                // Copies exactly info.size bytes; the byte-array write blocks until queued, which
                // paces the loop to playback speed.
                byte[] chunk = new byte[info.size];
                outBuffer.get(chunk); // Read the buffer all at once
                ((Buffer) outBuffer).clear();
                if (chunk.length > 0) {
                    audioTrack.write(chunk, 0, chunk.length);
                }

                // Returns the buffer to the codec so it can be refilled.
                codec.releaseOutputBuffer(outputIndex, false /* render */);

                // End-of-stream on output means all queued input has been decoded.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    finish = true;
                }
                // All decoded frames have been rendered, we can stop playing now
            } else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // The buffer array is fetched again because the codec replaced its output buffers.
                codecOutputBuffers = codec.getOutputBuffers();
            }
        }

        sampleTimeUs.set(0);

        // NOT_READY means the path changed, so everything is released; otherwise the codec is
        // reconfigured and the extractor rewound so the next play starts from the beginning.
        if (state.get() == STATE_NOT_READY) {
            deinit();
        }else {
            codec.stop();
            codec.configure(extractor.getTrackFormat(0), null, null, 0);
            extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            state.set(STATE_READY_TO_PLAY);
        }

        // Set after every exit, so a later waitPlay will not block until play clears it.
        stop = true;

        // Ten empty passes report onError; every other exit, stop() included, reports onStop.
        if (emptyCount >= 10) notifyError();
        else notifyStopPlay();
    }

    private void notifyStartPlay() {
        if (eventsListener != null) {
            handler.post(() -> eventsListener.onStart());
        }
    }

    /**
     * Synchronized because wait needs this object's monitor; the loop rechecks state and stop
     * after each wake-up.
     */
    private synchronized void waitPlay() {
        while (state.get() == STATE_PAUSED && !stop) {
            try {
                wait();
            } catch (InterruptedException interrupt) {
                interrupt.printStackTrace();
            }
        }
    }

    private void notifyPlayProgress(long currentMilliseconds) {
        if (eventsListener != null) {
            handler.post(() -> eventsListener.onPlay(currentMilliseconds));
        }
    }

    private void notifyError() {
        if (eventsListener != null) {
            handler.post(() -> eventsListener.onError());
        }
    }

    private void notifyStopPlay() {
        if (eventsListener != null) {
            handler.post(() -> eventsListener.onStop());
        }
    }

    /**
     * Wakes one thread waiting in waitPlay; notify also needs the monitor.
     */
    private synchronized void syncNotify() {
        notify();
    }

    public void pause() {
        // Only a PLAYING player pauses, and the compare-and-set lets only one of several
        // concurrent calls succeed; the loop then blocks at its next waitPlay.
        if (!state.compareAndSet(STATE_PLAYING, STATE_PAUSED)) {
            return;
        }
        if (eventsListener != null) {
            // Called directly on the caller's thread, not posted through the handler.
            eventsListener.onPause();
        }

    }

    public void seek(long timeMilliseconds) {
        if (extractor != null) {
            // Milliseconds to microseconds, e.g. 1500 becomes 1,500,000, landing on the closest
            // sync sample, which may differ from the requested time.
            extractor.seekTo(timeMilliseconds * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        }
    }

    public void prepare(PrepareListener listener) {
        // Throws when no path is set; from any state other than NOT_READY, prepare does nothing
        // and no callback fires.
        if (sourcePath == null || sourcePath.isEmpty()) {
            state.set(STATE_NOT_READY);
            throw new IllegalStateException("source path is not set");
        }
        if (state.get() == STATE_NOT_READY) {
            // PREPARE is set before queuing, so a repeat call does not queue a second preparation.
            state.set(STATE_PREPARE);
            executor.execute(() -> {
                String mime;
                int sampleRate = 0;
                int channelCount = 0;

                extractor = new MediaExtractor();
                try {
                    if (sourcePath == null) {
                        notifyError();
                        return;
                    }
                    // An unreadable source reports onFailedToPrepare, which also resets the state
                    // to NOT_READY.
                    extractor.setDataSource(sourcePath);
                } catch (IOException exc) {
                    notifyFailedToPrepare(listener);
                    return;
                }

                MediaFormat format;
                try {
                    // A missing format key throws here and is reported as a preparation failure.
                    format = extractor.getTrackFormat(0);
                    mime = format.getString(MediaFormat.KEY_MIME);
                    sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    // KEY_DURATION is in microseconds; e.g. 180,000,000 becomes 180,000 ms.
                    duration.set(format.getLong(MediaFormat.KEY_DURATION) / 1000);
                }catch (Exception exc) {
                    notifyFailedToPrepare(listener);
                    return;
                }

                // Rejects a first track whose mime type is not audio.
                if (!mime.startsWith("audio/")) {
                    notifyFailedToPrepare(listener);
                    return;
                }

                try {
                    codec = MediaCodec.createDecoderByType(mime);
                } catch (IOException exc) {
                    notifyFailedToPrepare(listener);
                    return;
                }

                // Configured but not started; startPlayback starts it.
                codec.configure(format, null, null, 0);

                // A channel count of 1 maps to mono and any other count to stereo.
                int channelConfiguration = channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
                // The track's buffer is the minimum the system reports for this rate, layout and
                // 16-bit PCM.
                int minSize = AudioTrack.getMinBufferSize(sampleRate, channelConfiguration, AudioFormat.ENCODING_PCM_16BIT);
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfiguration,
                        AudioFormat.ENCODING_PCM_16BIT, minSize, AudioTrack.MODE_STREAM);


                // Set only after codec, extractor and track all exist, so play can use them.
                state.set(STATE_READY_TO_PLAY);

                notifyPrepared(listener);
            });
        }
    }

    private void notifyFailedToPrepare(PrepareListener listener) {
        // Back to NOT_READY so a later prepare can try again.
        state.set(STATE_NOT_READY);
        if (listener != null) {
            handler.post(() -> listener.onFailedToPrepare());
        }
    }

    private void notifyPrepared(PrepareListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onPrepared());
        }
    }

    public void cancelPrepare() {

    }
}
