/*
 * Packs two unrelated no-argument callbacks into one Function0, picked by the kind each
 * constructor fixes. Kind 0 opens a database connection through the driver wrapper and configures
 * it through the manager, and refuses re-entry while configuring. Kind 1 passes a path to a
 * callback and then hides a dialog. The shared fields hold different types per kind and invoke
 * casts them back.
 */
package androidx.room;

import androidx.compose.runtime.MutableState;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConnectionOpener implements Function0 {

    public final int kind;

    /**
     * The type depends on kind: the manager and driver wrapper for kind 0, or the callback and
     * dialog state for kind 1; a mismatch only fails as a ClassCastException when invoke runs.
     */
    public final Object owner;
    public final Object state;
    public final String databaseName;

    public ConnectionOpener(BaseRoomConnectionManager baseRoomConnectionManager, BaseRoomConnectionManager.DriverWrapper driverWrapper, String str) {
        this.kind = 0;
        this.owner = baseRoomConnectionManager;
        this.state = driverWrapper;
        this.databaseName = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseRoomConnectionManager manager = (BaseRoomConnectionManager) this.owner;
                BaseRoomConnectionManager.DriverWrapper wrapper = (BaseRoomConnectionManager.DriverWrapper) this.state;
                String fileName = this.databaseName;

                // manager.b is true only while the try block below is configuring, so a nested
                // invoke during that step throws instead of recursing.
                if (manager.b) {
                    throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                }
                SQLiteConnection connection = wrapper.a.open(fileName);
                if (!manager.a) {
                    manager.b = true;
                    try {
                        BaseRoomConnectionManager._access$configureDatabase(manager, connection);
                    } finally {
                        manager.b = false;
                    }
                } else {
                    BaseRoomConnectionManager._access$configurationConnection(manager, connection);
                }
                return connection;
            default:
                Function1 onBackup = (Function1) this.owner;
                MutableState showDialog = (MutableState) this.state;
                String path = this.databaseName;

                // The callback runs before the dialog is hidden; if it throws, the dialog stays
                // shown.
                onBackup.invoke(path);
                showDialog.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
        }
    }

    public ConnectionOpener(Function1 function1, String str, MutableState mutableState) {
        this.kind = 1;
        this.owner = function1;
        this.databaseName = str;
        this.state = mutableState;
    }
}
