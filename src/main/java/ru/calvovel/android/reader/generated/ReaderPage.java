package ru.calvovel.android.reader.generated;

/**
 * A laid-out page of the engine
 */
public abstract class ReaderPage {
    public abstract String getStartPointer();

    public abstract String getEndPointer();

    public abstract boolean isFirstPage();

    public abstract boolean isLastPage();

    public abstract java.util.ArrayList<ReaderParagraph> getPargraphs();

    public abstract ReaderSelection getSelection(ReaderPoint start, ReaderPoint end);

    public abstract ReaderSelection getSelectionWithPointer(String startPointer, String endPointer);

    public static final class CppProxy extends ReaderPage {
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
        public String getStartPointer() {
            return native_getStartPointer(this.nativeRef);
        }

        @Override
        public String getEndPointer() {
            return native_getEndPointer(this.nativeRef);
        }

        @Override
        public boolean isFirstPage() {
            return native_isFirstPage(this.nativeRef);
        }

        @Override
        public boolean isLastPage() {
            return native_isLastPage(this.nativeRef);
        }

        @Override
        public java.util.ArrayList<ReaderParagraph> getPargraphs() {
            return native_getPargraphs(this.nativeRef);
        }

        @Override
        public ReaderSelection getSelection(ReaderPoint start, ReaderPoint end) {
            return native_getSelection(this.nativeRef, start, end);
        }

        @Override
        public ReaderSelection getSelectionWithPointer(String startPointer, String endPointer) {
            return native_getSelectionWithPointer(this.nativeRef, startPointer, endPointer);
        }

        private native void nativeDestroy(long nativeRef);
        private native String native_getStartPointer(long _nativeRef);
        private native String native_getEndPointer(long _nativeRef);
        private native boolean native_isFirstPage(long _nativeRef);
        private native boolean native_isLastPage(long _nativeRef);
        private native java.util.ArrayList<ReaderParagraph> native_getPargraphs(long _nativeRef);
        private native ReaderSelection native_getSelection(long _nativeRef, ReaderPoint start, ReaderPoint end);
        private native ReaderSelection native_getSelectionWithPointer(long _nativeRef, String startPointer, String endPointer);
    }
}
