/*
 * No-argument Kotlin callback that bundles a close sequence over the presenter, the deps' book
 * helper and LTPreferences into one invocation.
 */
package ru.calvovel.android.reader.readernew.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter;

/**
 * Marks the book as closed, clears the instant-open preference and then calls onClosed.
 */
public final class CloseReaderAction implements Function0 {
    public final ReaderPresenter presenter;
    public final ReaderScreenDeps deps;
    public final Function0 onClosed;

    public CloseReaderAction(ReaderPresenter presenter, ReaderScreenDeps deps, Function0 onClosed) {
        this.presenter = presenter;
        this.deps = deps;
        this.onClosed = onClosed;
    }

    @Override
    public final Object invoke() {
        Set<Integer> volumeKeyCodes = ReaderScreenKt.getVolumeKeyCodes();
        // The presenter flag is set before anything else, so it is already in place if a later
        // step throws.
        this.presenter.setShouldShowIxreNiaAfterClose();
        this.deps.getBookHelperWrapper().setBookClosed();
        LTPreferences preferences = LTPreferences.getInstance();
        // The key is removed only when it currently reads true; a stored false is left in place.
        if (preferences.getBoolean("ru.calvovel.android.reader.open.instant", false)) {
            preferences.remove("ru.calvovel.android.reader.open.instant");
        }
        // onClosed runs last, after every state change above.
        this.onClosed.invoke();
        return Unit.INSTANCE;
    }
}
