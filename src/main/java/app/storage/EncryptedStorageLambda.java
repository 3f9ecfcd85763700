/*
 * A no-argument function whose kind picks one of two bodies, with first and second cast to the
 * types that body needs. Kind 0 passes the storage and a Context to the static method a of
 * InternalVKIDEncryptedSharedPreferencesStorage and returns its result. Any other kind passes the
 * current value of a Compose State to a one-argument function and returns Unit.
 */
package app.storage;

import android.content.Context;

import androidx.compose.runtime.State;

import com.vk.id.storage.InternalVKIDEncryptedSharedPreferencesStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EncryptedStorageLambda implements Function0 {
    // Selects which of the bundled lambda bodies runs
    public final int kind;
    /**
     * Kind 0 expects the storage here and a Context in second; other kinds expect a Function1 here
     * and a State in second.
     */
    public final Object first;
    public final Object second;

    public EncryptedStorageLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InternalVKIDEncryptedSharedPreferencesStorage.a((InternalVKIDEncryptedSharedPreferencesStorage) this.first, (Context) this.second);
            // The state is read when invoke runs, so the function gets its latest value, not the
            // value when this object was built.
            default:
                ((Function1) this.first).invoke(((State) this.second).getValue());
                return Unit.INSTANCE;
        }
    }
}
