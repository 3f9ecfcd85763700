/*
 * Holds two untyped values and implements six unrelated callback interfaces. Each method casts
 * first and second to the types it expects and forwards them to a single call. An instance works
 * only through the interface whose casts match the values it was built with; calling any other
 * method throws ClassCastException.
 */
package androidx.media3.session;

import android.graphics.Bitmap;
import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.manager.LTUserPicManager;
import ru.calvovel.android.reader.settings.adapter.switch_.ReaderSettingsSwitchAdapter;
import ru.calvovel.android.reader.settings.adapter.switch_.ReaderSettingsSwitchAdapterItem;
import ru.calvovel.android.reader.settings.view.SettingSwitchView;

import rx.Emitter;
import rx.functions.Action1;

public final class BoundCallback implements p6_2.e_2, Consumer, Continuation, SettingSwitchView.OnSwitchChangeListener, ListenerSet.Event, Action1 {

    /**
     * Each callback casts this differently: a session object, an event time, a task owner, an etag
     * string or a settings adapter.
     */
    public final Object first;

    public final Object second;

    public BoundCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        s9_2 stub = (s9_2) this.first;
        MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.second;
        u9_2 player = (u9_2) obj;
        // The session is read through get() and may be absent. Nothing happens if it is null or if
        // sessionImpl.p() returns true.
        p6_2 sessionImpl = stub.a.get();
        if (sessionImpl != null && !sessionImpl.p()) {
            sessionImpl.m(controllerInfo, false);
        }
    }

    @Override // androidx.media3.session.p6_2.e_2
    public final void b(MediaSession.c_2 controllerCallback, int i) throws RemoteException {
        // Passes the sequence number through, with first sent as SessionCommands and second as
        // Player.Commands.
        controllerCallback.e(i, (SessionCommands) this.first, (Player.Commands) this.second);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        com.google.firebase.messaging.u owner = (com.google.firebase.messaging.u) this.first;
        String key = (String) this.second;
        // The key is removed from owner.b while holding the owner's monitor. The incoming task
        // itself is then returned.
        synchronized (owner) {
            owner.b.remove(key);
        }
        return task;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        String etag = (String) this.first;
        Emitter emitter = (Emitter) this.second;
        Bitmap bitmap = (Bitmap) obj;
        String avatarPath = LTUserPicManager.AVATAR_PATH;
        // The etag is stored under "user_pic_etag" before the bitmap is emitted, so it is already
        // saved when subscribers receive the bitmap.
        LTPreferences.getInstance().putString("user_pic_etag", etag);
        emitter.onNext(bitmap);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Reports an available-commands change for the stored event time to each analytics
        // listener.
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
        Player.Commands commands = (Player.Commands) this.second;
        ((AnalyticsListener) obj).onAvailableCommandsChanged(eventTime, commands);
    }

    @Override // ru.calvovel.android.reader.settings.view.SettingSwitchView.OnSwitchChangeListener
    public final void onSwitchChange(boolean z) {
        // Passes the new switch state, together with the item's reader setting, to the adapter's
        // listener.
        ReaderSettingsSwitchAdapter this$0 = (ReaderSettingsSwitchAdapter) this.first;
        ReaderSettingsSwitchAdapterItem switchItem = (ReaderSettingsSwitchAdapterItem) this.second;
        this$0.listener.onReaderSettingBooleanChanged(switchItem.getReaderSetting(), z);
    }
}
