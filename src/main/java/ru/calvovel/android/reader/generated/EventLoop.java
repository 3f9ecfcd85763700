package ru.calvovel.android.reader.generated;

/**
 * Runs the tasks that the engine posts
 */
public abstract class EventLoop {
    public abstract void post(AsyncTask task);
}
