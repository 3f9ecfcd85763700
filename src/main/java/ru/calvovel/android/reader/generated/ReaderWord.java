/*
 * Abstract word value with four getters whose shown implementation, CppProxy, forwards each getter
 * to a native method keyed by a long handle. The proxy rejects a zero handle at construction and
 * releases the native side through nativeDestroy at most once, whether triggered by an explicit
 * _djinni_private_destroy call or by finalize during garbage collection.
 */
package ru.calvovel.android.reader.generated;

public abstract class ReaderWord {
    /**
     * Textual representation of selection
     */
    public abstract String getWord();

    /**
     * Size and position of selection on screen
     */
    public abstract ReaderRect getRect();

    public abstract String getReference();

    public abstract int getStyle();

    public static final class CppProxy extends ReaderWord {
        private final long nativeRef;

        /**
         * Starts false; flipping it to true guards the release so repeated or concurrent destroy
         * calls, including the finalizer after a manual destroy, reach nativeDestroy once.
         */
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet returns the previous value atomically, so only the first caller sees false
            // and releases the handle.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public ReaderRect getRect() {
            return native_getRect(this.nativeRef);
        }

        @Override
        public String getReference() {
            return native_getReference(this.nativeRef);
        }

        @Override
        public int getStyle() {
            return native_getStyle(this.nativeRef);
        }

        @Override
        public String getWord() {
            return native_getWord(this.nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native ReaderRect native_getRect(long _nativeRef);
        private native String native_getReference(long _nativeRef);
        private native int native_getStyle(long _nativeRef);
        private native String native_getWord(long _nativeRef);
    }
}
