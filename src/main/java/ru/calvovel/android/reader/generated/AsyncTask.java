package ru.calvovel.android.reader.generated;

/**
 * A task of the engine that the event loop runs
 */
public abstract class AsyncTask {
    public abstract void execute();

    public static final class CppProxy extends AsyncTask {
        private final long nativeRef;

        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void execute() {
            native_execute(this.nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_execute(long _nativeRef);
    }
}
