/*
 * Gives every thread it creates the one name passed to the constructor, running the supplied task
 * on it.
 */
package mediautil;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class ThreadNameFactory implements ThreadFactory {

    public final String name;

    public ThreadNameFactory(String str) {
        this.name = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int i = Util.SDK_INT;
        return new Thread(runnable, this.name);
    }
}
