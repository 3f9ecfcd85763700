package ru.calvovel.android.downloader.custom.core;

/**
 * Chunk statuses share values with the matching task statuses (4, 2, 8, 16), so a chunk status can
 * be compared with a task status directly.
 */
public interface DownloadChunk {

    /** download chunk is paused */
    int STATUS_PAUSED = 4;

    /** chunk started downloading */
    int STATUS_RUNNING = 2;

    /** chunk downloaded successfully */
    int STATUS_SUCCESSFUL = 8;

    /** chunk download failed */
    int STATUS_FAILED = 16;

    int getId();

    int getTaskId();

    int getStatus();

    String getPath();

    long getBytesRead();

    long getBegin();

    long getEnd();

    void resume();

    void pause();
}
