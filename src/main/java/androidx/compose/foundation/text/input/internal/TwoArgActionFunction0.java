package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.runtime.MutableState;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiState;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;

/**
 * Function0 whose case number chooses a two-argument action; b and c must match the types that
 * case casts to.
 */
public final class TwoArgActionFunction0 implements Function0 {
    // Selects which action invoke() runs.
    public final int a;
    // First and second captured values of the selected action.
    public final Object b;
    public final Object c;

    public TwoArgActionFunction0(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                TransformedTextFieldState transformedTextFieldState = (TransformedTextFieldState) this.b;
                return TransformedTextFieldState.Companion.a(transformedTextFieldState.a.getValue$foundation(), (OutputTransformation) this.c, transformedTextFieldState.getSelectionWedgeAffinity());
            }
            case 1: {
                SQLiteDriver driver = (SQLiteDriver) this.b;
                SQLiteConnection connection = driver.open((String) this.c);
                // Every connection opened here is set to query only, so it can read but not write.
                SQLite.execSQL(connection, "PRAGMA query_only = 1");
                return connection;
            }
            case 2:
                ((Function1) this.b).invoke((BookCardTrialUiState) this.c);
                // Cases that only cause side effects fall through to return Unit.
                break;
            case 3: {
                ComposeScreen.AuthorScreen authorScreen = (ComposeScreen.AuthorScreen) this.b;
                return ParametersHolderKt.parametersOf(authorScreen.getAuthorId(), (String) this.c);
            }
            default: {
                Function0 function0 = (Function0) this.b;
                // The state is cleared before the callback runs, so the callback already sees it
                // as false.
                SelectionLayerKt.setBooleanState((MutableState) this.c, false);
                function0.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
