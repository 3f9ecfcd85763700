/*
 * Two-argument Kotlin callback that holds the five inputs of ReaderLifecycleEffects plus its
 * change flags, so the effects composable can be invoked again with the same activity, presenter,
 * sync helper, deps and start settings.
 */
package ru.calvovel.android.reader.readernew.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.model.ReaderStartSettings;
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper;
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter;

public final class ReaderLifecycleEffectsComposable implements Function2 {
    public final AppCompatActivity activity;
    public final ReaderPresenter presenter;
    public final ReaderSyncHelper syncHelper;
    public final ReaderScreenDeps deps;
    public final ReaderStartSettings startSettings;
    /**
     * Flag word for the callee; invoke sets bit 0 with | 1 and passes it through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public ReaderLifecycleEffectsComposable(AppCompatActivity activity, ReaderPresenter presenter, ReaderSyncHelper syncHelper, ReaderScreenDeps deps, ReaderStartSettings startSettings, int changedFlags) {
        this.activity = activity;
        this.presenter = presenter;
        this.syncHelper = syncHelper;
        this.deps = deps;
        this.startSettings = startSettings;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments go in the same order as the constructor's.
        ReaderScreenEffectsKt.ReaderLifecycleEffects(
                this.activity,
                this.presenter,
                this.syncHelper,
                this.deps,
                this.startSettings,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
