/*
 * Bundles four unrelated actions behind one Function0, chosen by kind, with two untyped slots
 * whose casts depend on it. Kind 0 forwards a MutableState's value to
 * AddMailViewModel.continueClick, and kind 1 builds a Koin parameter holder from screen fields.
 * Kind 2 pairs two State values, and any other kind notifies an OkHttp HTTP/2 connection listener
 * about a new stream.
 */
package ru.calvovel.android.attachmail.presentation.add;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.io.IOException;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.platform.Platform;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.core.navigator.ComposeScreen;

public final class SwitchedActionRunner implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchedActionRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ((AddMailViewModel) first).continueClick((Boolean) ((MutableState) second).getValue());
                return Unit.INSTANCE;
            case 1: {
                Object[] parameters = new Object[4];
                ComposeScreen.SolnoVioScreen screen = (ComposeScreen.SolnoVioScreen) first;
                String value = (String) second;
                // Positions matter: the holder is built from the array in the order book id, given
                // string, chapter id, content type, and readers that fetch parameters by index
                // depend on that order.
                parameters[0] = screen.getBookId();
                parameters[1] = value;
                parameters[2] = screen.getChapterId();
                parameters[3] = screen.getContentType();
                return ParametersHolderKt.parametersOf(parameters);
            }
            case 2: {
                State<?> state = (State) first;
                State<?> state2 = (State) second;
                return TuplesKt.to(state.getValue(), state2.getValue());
            }
            default: {
                Http2Connection connection = (Http2Connection) first;
                Http2Stream stream = (Http2Stream) second;
                try {
                    connection.getListener$okhttp().onStream(stream);
                } catch (IOException e) {
                    Platform.Companion.get()
                            .log("Http2Connection.Listener failure for " + connection.getConnectionName$okhttp(), 4, e);
                    try {
                        // A listener failure resets only this stream with PROTOCOL_ERROR; the
                        // connection itself is not closed here.
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                        // closing after a listener failure is best effort
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
