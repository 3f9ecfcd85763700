package ru.calvovel.android.reader.generated;

/**
 * The engine's book parser: it writes the parser files that the reader lays out
 */
public abstract class Parser {
    public abstract void setDocumentInfoObserver(ReaderDocumentInfoObserver observer);

    public abstract void parseBook(String bookPath);

    public static native Parser create(DataProvider dataProvider);

    public static final class CppProxy extends Parser {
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
        public void setDocumentInfoObserver(ReaderDocumentInfoObserver observer) {
            native_setDocumentInfoObserver(this.nativeRef, observer);
        }

        @Override
        public void parseBook(String bookPath) {
            native_parseBook(this.nativeRef, bookPath);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_setDocumentInfoObserver(long _nativeRef, ReaderDocumentInfoObserver observer);
        private native void native_parseBook(long _nativeRef, String bookPath);
    }
}
