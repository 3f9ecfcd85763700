/*
 * Two-slot adapter serving three interfaces: a library search request, a Gson object constructor
 * and a sequence click handler. Each method reads adapter and item as its own types. The search
 * path casts the session to h5_2, and the click path acts only while the application has a current
 * activity.
 */
package androidx.media3.session;

import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.ui.adapters.booklistadapters.LTSequenceResizableBookListAdapter;
import ru.calvovel.android.ui.adapters.holders.SequenceViewHolder;

public final class SequenceActionAdapter implements s9_2.f_2, ObjectConstructor, LTSequenceResizableBookListAdapter.LoadMoreListener  {

    public final Object adapter;
    public final Object item;

    public SequenceActionAdapter(Object adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Starts a library search and reports its result to the controller once it is done.
     */
    @Override
    public ListenableFuture b(p6_2 session, MediaSession.ControllerInfo controller, int sequence) {
        // In the search path, adapter holds the query string and item holds the search parameters.
        String query = (String) this.adapter;
        MediaLibraryService.LibraryParams params = (MediaLibraryService.LibraryParams)this.item;
        h5_2 stub = (h5_2) session;
        // onSearch receives stub.J, the controller as converted by stub.A, the query and the
        // params.
        ListenableFuture searchFuture =
                stub.K.onSearch(stub.J, stub.A(controller), query, params);
        // The d5_2 listener is dispatched through h5_2.I rather than run inline. The same future
        // is also returned to the caller.
        searchFuture.addListener(
                new d5_2(stub, searchFuture, controller),
                runnable -> h5_2.I(stub, runnable));
        return searchFuture;
    }

    @Override
    public Object construct() {
        // In the Gson path, adapter is an InstanceCreator and item is the Type to instantiate.
        return ((InstanceCreator<?>) adapter).createInstance((Type) item);
    }

    @Override
    public void itemClicked(View view) {
        SequenceViewHolder holder = (SequenceViewHolder) adapter;
        Sequence sequence = (Sequence) this.item;
        // With no current activity, the click is ignored and nothing is tracked.
        if (LitresApp.getInstance().getCurrentActivity() != null) {
            Analytics.INSTANCE.getAppAnalytics().trackNavigateToSequence(sequence.getId());
            // Navigation runs after tracking, and both use the sequence id.
            holder.navigator.openSequence(sequence.getId(), sequence.getTitle(), holder.source);
        }
    }
}
