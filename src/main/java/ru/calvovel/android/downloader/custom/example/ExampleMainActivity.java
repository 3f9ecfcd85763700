/*
 * Demo screen that downloads one audio file and starts playing it while the download is still
 * running. The download manager writes into a folder under the app's external files directory, and
 * MP3WebServer serves that same folder on port 8080. The player therefore reads the partly written
 * file through a localhost URL. Each progress callback updates the progress bar and calls
 * tryToStartPlayTask, which prepares the player once enough bytes exist and only when the source
 * URL differs from the loaded one. The seek bar, play button and text views drive and show the
 * AudioPlayer state, and onDestroy stops the server.
 */
package ru.calvovel.android.downloader.custom.example;

import android.os.Bundle;
import android.support.v7.app.d_2;
import android.util.Log;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.audioplayer.AudioPlayer;
import ru.calvovel.android.downloader.custom.core.DownloadChunk;
import ru.calvovel.android.downloader.custom.core.DownloadManager;
import ru.calvovel.android.downloader.custom.core.DownloadTask;

public class ExampleMainActivity extends d_2 {

    /**
     * The same string is used to look up an existing task and to start a new one, so both calls
     * see the same key.
     */
    static final String FILE_URL = "http://audio-cdn.example/pages/download_prew/?file=25590425";
    /**
     * Started in onCreate before any download begins; urlForLocalPath reads its listening port for
     * every playback URL.
     */
    MP3WebServer server;
    DownloadManager dm;
    /**
     * Its source path also records which file is already loaded; tryToStartPlayTask compares
     * against it to avoid preparing the same file twice.
     */
    AudioPlayer player;
    private TextView textState;
    private TextView textCurrentPos;
    private TextView textDuration;
    private Button buttonPlay;
    private ProgressBar progressBar;
    private SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example_main);
        textState = (TextView)findViewById(R.id.text_state);
        buttonPlay = (Button)findViewById(R.id.button_play);
        progressBar = (ProgressBar)findViewById(ru.calvovel.catalit.R.id.progress_bar);
        seekBar = (SeekBar)findViewById(R.id.seek_bar);
        textCurrentPos = (TextView)findViewById(R.id.text_current_pos);
        textDuration = (TextView)findViewById(R.id.text_duration);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek, so setting the bar in code never moves playback.
                // The range is in milliseconds because onPrepared sets the bar's max to the track
                // duration, so progress 30000 seeks to 30 s, and playback resumes after every such
                // seek.
                if (fromUser)
                    if (player != null) {
                        player.seek(progress);
                        player.play();
                    }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Each callback only writes a status line; none of them changes player or download state.
        AudioPlayer.EventsListener playerListener = new AudioPlayer.EventsListener() {
            @Override
            public void onStart() {
                textState.setText("Playback started");
            }

            @Override
            public void onPlay(long currentMillis) {
                textState.setText("Playing position:"+currentMillis+" ms");
            }

            @Override
            public void onPause() {
                textState.setText("Playback paused");
            }

            @Override
            public void onStop() {
                textState.setText("Playback stopped");
            }

            @Override
            public void onError() {
                textState.setText("An error has been encountered");
            }
        };
        player = new AudioPlayer(playerListener);
        // Toggles playback: a playing player is paused; otherwise play is called only when canPlay
        // reports true.
        buttonPlay.setOnClickListener(v -> {
            // state 2: currently playing
            if (player.getState() == 2) {
                player.pause();
            } else if (player.canPlay()){
                player.play();
            }
        });
        // One folder for both sides: the download manager writes here and the server serves only
        // paths inside it, so both must get this exact string.
        String dmFolderPath = getExternalFilesDir(null).getAbsolutePath() + "/LTDMFolder";
        server = new MP3WebServer(8080, dmFolderPath);
        // A failure to start the server is only printed; the activity carries on and later URLs
        // still use whatever port getListeningPort reports.
        try {
            server.start();
        } catch(IOException ioe) {
            ioe.printStackTrace();
        }
        dm = DownloadManager.getInstance(getApplicationContext());
        // Set before any task is started so new downloads land inside the served folder.
        dm.setDownloadFolder(dmFolderPath);
        DownloadManager.DownloadEventsListener dmListener = new DownloadManager.DownloadEventsListener() {
            @Override
            public void onDownloadStarted(DownloadTask task) {
                Log.i("DM:", "onDownloadStarted");
                // The task size becomes the bar's maximum and downloaded bytes its progress, both
                // cast to int.
                progressBar.setMax((int)task.getSize());
                progressBar.setProgress(0);
            }

            @Override
            public void onDownloadPaused(DownloadTask task) {
                Log.i("DM:", "onDownloadPaused");
            }

            @Override
            public void onDownloadResumed(DownloadTask task) {
                Log.i("DM:", "onDownloadResumed");
            }

            @Override
            public void onDownloadProgress(DownloadTask task) {
                Log.i("DM:", "onDownloadProgress: " + task.getDownloadedSize());
                progressBar.setProgress((int)task.getDownloadedSize());
                // Called on every progress event; tryToStartPlayTask itself filters out calls that
                // come too early or refer to a file already loaded.
                tryToStartPlayTask(task);
            }

            @Override
            public void onDownloadCompleted(DownloadTask task) {
                Log.i("DM:", "onDownloadCompleted");
            }

            @Override
            public void onDownloadFailed(DownloadTask task, Exception exception) {
                Log.i("DM:", "onDownloadFailed");
            }

            @Override
            public void onDownloadCancelled(DownloadTask task) {
                Log.i("DM:", "onDownloadCancelled");
            }

            @Override
            public void onDownloadCompletedForChunk(DownloadChunk chunk, DownloadTask task) {

            }

            @Override
            public void onDownloadStartedForChunk(DownloadChunk chunk, DownloadTask task) {

            }
        };
        // Attached before startTask below is called.
        dm.setEventsListener(dmListener);

        // An existing task for this URL is kept as it is unless it has completed; a completed one
        // is deleted and downloaded again, so the demo always plays during a fresh download. Any
        // other status leaves task non-null and no new task is started.
        DownloadTask task = dm.getTaskForUrl(FILE_URL);
        if (task != null) {
            // status 8: completed
            if (task.getStatus() == 8) {
                dm.deleteCompletedTask(task.getId());
                task = null;
            }
        }
        if (task == null)
            dm.startTask(FILE_URL, "fragment", 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the local server started in onCreate when the screen is destroyed.
        if (server != null)
            server.stop();
    }

    /**
     * After the first prepare, the player's source path equals the URL built here, so later
     * progress events for the same task skip playFileAtPath.
     */
    private void tryToStartPlayTask(DownloadTask task) {
        if (canPlayTask(task)) {
            String pathForTask = dm.getPathForTask(task);
                String serverUrl = urlForLocalPath(pathForTask);
                if (player == null || !serverUrl.equals(player.getSourcePath()))
                    playFileAtPath(pathForTask);
        }
    }

    /**
     * Completed tasks are always playable; for the in-progress statuses the threshold is 4 * 1024
     * = 4096 bytes, so 3000 bytes returns false and 5000 returns true.
     */
    private boolean canPlayTask(DownloadTask task) {
        if (task.getStatus() == 8) return true;
        // in progress: playable once at least 4 KB have been downloaded
        if (task.getStatus() == 2 || task.getStatus() == 4)
            if (task.getDownloadedSize()< 1024*4) return false;
            else return true;
        // Every other status value yields false, whatever the downloaded size.
        return false;
    }

    private String urlForLocalPath(String path) {
        return "http://localhost:" + server.getListeningPort() + "/" + path;
    }

    /**
     * The duration is read only in onPrepared, which is why the seek bar maximum and duration text
     * are set there, just before play starts.
     */
    private void playFileAtPath(String filePath) {
        player.setSourcePath(urlForLocalPath(filePath));
        player.prepare(new AudioPlayer.PrepareListener() {
            @Override
            public void onPrepared() {
                seekBar.setMax((int)player.getDurationMillis());
                textDuration.setText(player.getDurationMillis()+" ms");
                player.play();
            }

            @Override
            public void onFailedToPrepare() {
                Log.i("player", "failed to prepare player");
            }
        });
    }
}
