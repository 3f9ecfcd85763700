package ru.calvovel.android.downloader.custom.core;

/**
 * Status values are bit-like distinct numbers shared with DownloadChunk: 1 pending, 2 running, 4
 * paused, 8 complete, 16 failed.
 */
public interface DownloadTask {

    /** task is waiting to start downloading */
    public static final int STATUS_PENDING = 1;

    /** task is paused */
    public static final int STATUS_PAUSED = 4;

    /** task is complete */
    public static final int STATUS_COMPLETE = 0x8;

    /** download failed */
    public static final int STATUS_FAILED = 0x10;

    public static final int STATUS_RUNNING = 2;

    int getId();

    int getStatus();

    long getSize();

    long getDownloadedSize();

    long getChunksCount();

    String getPath();

    String getUrl();

    String getFileName();

    String getFileExt();

    int getChunkIndex(DownloadChunk chunk);

    DownloadChunk getChunk(int index);
}
