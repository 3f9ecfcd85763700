/*
 * Holds two untyped values and implements four unrelated callbacks, each casting first and second
 * to the types it needs. The methods read a number from JSON, copy a propagation context onto a
 * scope, forward cues to an analytics listener, and forward a brightness click to a seek bar
 * adapter's listener. An instance only works for the callback whose casts match what it was built
 * with; any other method throws ClassCastException.
 */
package app.reader.settings2;

import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import io.sentry.IScope;
import io.sentry.JsonObjectDeserializer;
import io.sentry.JsonObjectReader;
import io.sentry.PropagationContext;
import io.sentry.Scope;

import java.io.IOException;

import ru.calvovel.android.reader.settings.adapter.seekbar.ReaderSettingsSeekBarAdapter;
import ru.calvovel.android.reader.settings.adapter.seekbar.ReaderSettingsSeekBarAdapterItem;
import ru.calvovel.android.reader.settings.view.ReaderSettingSeekBar;

public final class ReaderSettingsCallback implements ReaderSettingSeekBar.OnAutoBrightnessClick, JsonObjectDeserializer.b_2, Scope.IWithPropagationContext, ListenerSet.Event {
    public final Object first;
    public final Object second;

    public ReaderSettingsCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // io.sentry.JsonObjectDeserializer.b_2
    public Object a() throws IOException {
        // Each read is tried only if the one before it throws, so a value such as 2.5 fails
        // nextInt and comes back as a Double.
        JsonObjectReader jsonObjectReader = (JsonObjectReader) this.second;
        try {
            return Integer.valueOf(jsonObjectReader.nextInt());
        } catch (Exception notInt) {
            try {
                return Double.valueOf(jsonObjectReader.nextDouble());
            } catch (Exception notDouble) {
                return Long.valueOf(jsonObjectReader.nextLong());
            }
        }
    }

    /**
     * first must be an IScope and second the context to set; the context passed in as the argument
     * is not read.
     */
    @Override // io.sentry.Scope.IWithPropagationContext
    public void accept(PropagationContext propagationContext) {
        ((IScope) this.first).setPropagationContext((PropagationContext) this.second);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onCues((AnalyticsListener.EventTime) this.first, (CueGroup) this.second);
    }

    /**
     * Reports the reader setting of the item in second, with the given progress, to the listener
     * of the adapter in first.
     */
    @Override // ru.calvovel.android.reader.settings.view.ReaderSettingSeekBar.OnAutoBrightnessClick
    public void onViewClicked(int progress) {
        ReaderSettingsSeekBarAdapter readerSettingsSeekBarAdapter = (ReaderSettingsSeekBarAdapter) this.first;
        readerSettingsSeekBarAdapter.listener.onReaderSettingNumberChanged(((ReaderSettingsSeekBarAdapterItem) this.second).getReaderSetting(), progress);
    }
}
