/*
 * Wraps one object and offers five callback interfaces, each casting target to its own type. They
 * cover a playback-parameters listener event, a task-completion hook, an endless-scroll trigger,
 * an accessibility action and a supplier that always throws. Only the interface matching target's
 * actual type works without a ClassCastException.
 */
package androidx.media3.session;

import android.content.Intent;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

import ru.calvovel.android.commons.views.recycler.listeners.RecyclerEndlessScrollListener;
import ru.calvovel.android.genres.presentation.tags.popular.PopularTagsViewModel;

import attributes.FileAttributeFactory;

public final class MultiEventAdapter implements ListenerSet.Event, OnCompleteListener, RecyclerEndlessScrollListener.OnLastItemVisibleListener, AccessibilityViewCommand, FileAttributeFactory.Owner.ThrowingSupplier {
    public final Object target;

    public MultiEventAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void invoke(Object obj) {
        // Notifies each Player.Listener of the stored playback parameters.
        PlaybackParameters playbackParameters = (PlaybackParameters) this.target;
        ((Player.Listener) obj).onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onComplete(Task task) {
        // The task and its outcome are ignored; only the stored Intent is passed on.
        com.google.firebase.messaging.e0_2.a((Intent) this.target);
    }

    /**
     * Asks the view model to load more items once the last item becomes visible.
     */
    @Override
    public void onLastItemVisible() {
        ((PopularTagsViewModel) this.target).loadMore();
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.target;
        int i = BottomSheetDragHandleView.j;
        // Whatever the drag handle's a() returns is reported as whether the accessibility action
        // was handled.
        return bottomSheetDragHandleView.a();
    }

    @Override
    public FileAttribute<?> get() throws IOException {
        // Never returns a value; it throws a new IOException with the stored one as its cause.
        throw new IOException("Could not find user", (IOException) this.target);
    }
}
