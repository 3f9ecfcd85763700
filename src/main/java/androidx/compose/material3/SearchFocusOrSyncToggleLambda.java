package androidx.compose.material3;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction;

public final class SearchFocusOrSyncToggleLambda implements Function1 {
    public final int a;
    public final Function1 b;

    public SearchFocusOrSyncToggleLambda(int mode, Function1 callback) {
        this.a = mode;
        this.b = callback;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.a;
        Function1 callback = this.b;
        // Mode 0 handles a focus change and any other mode handles a boolean toggle. The argument
        // type must match the mode, or the cast throws.
        switch (mode) {
            case 0:
                FocusState focusState = (FocusState) value;
                SearchBarDefaults searchBarDefaults = SearchBarDefaults.INSTANCE;
                // Only gaining focus is reported. Losing focus never calls the callback with
                // false.
                if (focusState.isFocused()) {
                    callback.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                // The argument must be a Boolean. It is wrapped in a sync-settings toggle action
                // before it reaches the callback.
                callback.invoke(new SettingsAction.ToggleSyncSettings(((Boolean) value).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
