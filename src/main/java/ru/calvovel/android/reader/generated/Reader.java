package ru.calvovel.android.reader.generated;

/**
 * The engine's reader: it lays out the parsed book into pages for a viewport
 */
public abstract class Reader {
    public abstract void addPaginationObserver(ReaderPaginationObserver observer);

    public abstract void removePaginationObserver(ReaderPaginationObserver observer);

    public abstract void addSearchObserver(ReaderSearchObserver observer);

    public abstract void removeSearchObserver(ReaderSearchObserver observer);

    public abstract boolean openBook(String bookPath);

    public abstract boolean isDomModel();

    public abstract void setViewport(ReaderRect viewport);

    public abstract void setNumberOfColumns(int numberOfColumns);

    public abstract void paginateIfNeeded();

    public abstract void cancelPaginateIfNeeded();

    public abstract ReaderPage getCurrentPage();

    public abstract ReaderPage getNextPage();

    public abstract ReaderPage getPrevPage();

    public abstract ReaderPage goToNextPage();

    public abstract ReaderPage goToPrevPage();

    public abstract boolean goToPointer(String pointer);

    public abstract java.util.ArrayList<ReaderPage> getPagesFromPointer(String pointer, int portion, FillDirection direction);

    public abstract ReaderPage getPageForReference(String reference, ReaderRect viewport);

    public abstract String getPointerForReference(String reference, ReaderRect viewport);

    public abstract ReferenceType getReferenceType(String reference, ReaderRect viewport);

    public abstract int getPercentOfReading();

    public abstract int getPercentOfReadingForPointer(String pointer);

    public abstract java.util.ArrayList<ReaderTocObject> getTocObjects();

    public abstract java.util.ArrayList<ReaderTocObject> getClippedTocObjects();

    public abstract ReaderSelection createBookmark();

    public abstract ReaderSelection createBookmarkForPage(ReaderPage page);

    public abstract void startSearch(String searchText);

    public abstract void resumeSearch();

    public abstract void stopSearch();

    public abstract void goToSearchResult(ReaderSearchResult searchResult);

    public abstract void shutdown();

    public static native Reader create(DataProvider dataProvider, RenderDelegate renderDelegate, ReaderRect viewport, EventLoop eventLoop);

    public static final class CppProxy extends Reader {
        private final long nativeRef;

        public final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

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
        public void addPaginationObserver(ReaderPaginationObserver observer) {
            native_addPaginationObserver(this.nativeRef, observer);
        }

        @Override
        public void removePaginationObserver(ReaderPaginationObserver observer) {
            native_removePaginationObserver(this.nativeRef, observer);
        }

        @Override
        public void addSearchObserver(ReaderSearchObserver observer) {
            native_addSearchObserver(this.nativeRef, observer);
        }

        @Override
        public void removeSearchObserver(ReaderSearchObserver observer) {
            native_removeSearchObserver(this.nativeRef, observer);
        }

        @Override
        public boolean openBook(String bookPath) {
            return native_openBook(this.nativeRef, bookPath);
        }

        @Override
        public boolean isDomModel() {
            return native_isDomModel(this.nativeRef);
        }

        @Override
        public void setViewport(ReaderRect viewport) {
            native_setViewport(this.nativeRef, viewport);
        }

        @Override
        public void setNumberOfColumns(int numberOfColumns) {
            native_setNumberOfColumns(this.nativeRef, numberOfColumns);
        }

        @Override
        public void paginateIfNeeded() {
            native_paginateIfNeeded(this.nativeRef);
        }

        @Override
        public void cancelPaginateIfNeeded() {
            native_cancelPaginateIfNeeded(this.nativeRef);
        }

        @Override
        public ReaderPage getCurrentPage() {
            return native_getCurrentPage(this.nativeRef);
        }

        @Override
        public ReaderPage getNextPage() {
            return native_getNextPage(this.nativeRef);
        }

        @Override
        public ReaderPage getPrevPage() {
            return native_getPrevPage(this.nativeRef);
        }

        @Override
        public ReaderPage goToNextPage() {
            return native_goToNextPage(this.nativeRef);
        }

        @Override
        public ReaderPage goToPrevPage() {
            return native_goToPrevPage(this.nativeRef);
        }

        @Override
        public boolean goToPointer(String pointer) {
            return native_goToPointer(this.nativeRef, pointer);
        }

        @Override
        public java.util.ArrayList<ReaderPage> getPagesFromPointer(String pointer, int portion, FillDirection direction) {
            return native_getPagesFromPointer(this.nativeRef, pointer, portion, direction);
        }

        @Override
        public ReaderPage getPageForReference(String reference, ReaderRect viewport) {
            return native_getPageForReference(this.nativeRef, reference, viewport);
        }

        @Override
        public String getPointerForReference(String reference, ReaderRect viewport) {
            return native_getPointerForReference(this.nativeRef, reference, viewport);
        }

        @Override
        public ReferenceType getReferenceType(String reference, ReaderRect viewport) {
            return native_getReferenceType(this.nativeRef, reference, viewport);
        }

        @Override
        public int getPercentOfReading() {
            return native_getPercentOfReading(this.nativeRef);
        }

        @Override
        public int getPercentOfReadingForPointer(String pointer) {
            return native_getPercentOfReadingForPointer(this.nativeRef, pointer);
        }

        @Override
        public java.util.ArrayList<ReaderTocObject> getTocObjects() {
            return native_getTocObjects(this.nativeRef);
        }

        @Override
        public java.util.ArrayList<ReaderTocObject> getClippedTocObjects() {
            return native_getClippedTocObjects(this.nativeRef);
        }

        @Override
        public ReaderSelection createBookmark() {
            return native_createBookmark(this.nativeRef);
        }

        @Override
        public ReaderSelection createBookmarkForPage(ReaderPage page) {
            return native_createBookmarkForPage(this.nativeRef, page);
        }

        @Override
        public void startSearch(String searchText) {
            native_startSearch(this.nativeRef, searchText);
        }

        @Override
        public void resumeSearch() {
            native_resumeSearch(this.nativeRef);
        }

        @Override
        public void stopSearch() {
            native_stopSearch(this.nativeRef);
        }

        @Override
        public void goToSearchResult(ReaderSearchResult searchResult) {
            native_goToSearchResult(this.nativeRef, searchResult);
        }

        @Override
        public void shutdown() {
            native_shutdown(this.nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_addPaginationObserver(long _nativeRef, ReaderPaginationObserver observer);
        private native void native_removePaginationObserver(long _nativeRef, ReaderPaginationObserver observer);
        private native void native_addSearchObserver(long _nativeRef, ReaderSearchObserver observer);
        private native void native_removeSearchObserver(long _nativeRef, ReaderSearchObserver observer);
        private native boolean native_openBook(long _nativeRef, String bookPath);
        private native boolean native_isDomModel(long _nativeRef);
        private native void native_setViewport(long _nativeRef, ReaderRect viewport);
        private native void native_setNumberOfColumns(long _nativeRef, int numberOfColumns);
        private native void native_paginateIfNeeded(long _nativeRef);
        private native void native_cancelPaginateIfNeeded(long _nativeRef);
        private native ReaderPage native_getCurrentPage(long _nativeRef);
        private native ReaderPage native_getNextPage(long _nativeRef);
        private native ReaderPage native_getPrevPage(long _nativeRef);
        private native ReaderPage native_goToNextPage(long _nativeRef);
        private native ReaderPage native_goToPrevPage(long _nativeRef);
        private native boolean native_goToPointer(long _nativeRef, String pointer);
        private native java.util.ArrayList<ReaderPage> native_getPagesFromPointer(long _nativeRef, String pointer, int portion, FillDirection direction);
        private native ReaderPage native_getPageForReference(long _nativeRef, String reference, ReaderRect viewport);
        private native String native_getPointerForReference(long _nativeRef, String reference, ReaderRect viewport);
        private native ReferenceType native_getReferenceType(long _nativeRef, String reference, ReaderRect viewport);
        private native int native_getPercentOfReading(long _nativeRef);
        private native int native_getPercentOfReadingForPointer(long _nativeRef, String pointer);
        private native java.util.ArrayList<ReaderTocObject> native_getTocObjects(long _nativeRef);
        private native java.util.ArrayList<ReaderTocObject> native_getClippedTocObjects(long _nativeRef);
        private native ReaderSelection native_createBookmark(long _nativeRef);
        private native ReaderSelection native_createBookmarkForPage(long _nativeRef, ReaderPage page);
        private native void native_startSearch(long _nativeRef, String searchText);
        private native void native_resumeSearch(long _nativeRef);
        private native void native_stopSearch(long _nativeRef);
        private native void native_goToSearchResult(long _nativeRef, ReaderSearchResult searchResult);
        private native void native_shutdown(long _nativeRef);
    }
}
