/*
 * Two-argument Kotlin callback that captures the ten inputs of readerHolderInit (the retained
 * holder, bridge, book, deps, view models, activity, close callback and sync helper) and replays
 * them with a Composer. The captured values are fixed at construction, so every invocation passes
 * the same instances.
 */
package ru.calvovel.android.reader.readernew.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.reader.ReaderBook;
import ru.calvovel.android.fb3reader.ReaderSyncViewModel;
import ru.calvovel.android.fb3reader.ReaderUpdateDataDraftViewModel;
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper;
import ru.calvovel.android.reader.readernew.contract.ReaderBridge;
import ru.calvovel.android.reader.readernew.presentation.ReaderRetainedHolder;
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel;

public final class ReaderScreenComposable implements Function2 {
    public final ReaderRetainedHolder retainedHolder;
    public final ReaderBridge bridge;
    public final ReaderBook book;
    public final ReaderScreenDeps deps;
    public final ReaderQuotesViewModel quotesViewModel;
    public final AppCompatActivity activity;
    /**
     * Callback handed on unchanged; this class never invokes it itself.
     */
    public final Function0 onClose;
    public final ReaderSyncHelper syncHelper;
    public final ReaderSyncViewModel syncViewModel;
    public final ReaderUpdateDataDraftViewModel draftViewModel;
    /**
     * Change flags for the callee; invoke forces bit 0 with | 1 before updateChangedFlags.
     */
    public final int changedFlags;

    public ReaderScreenComposable(ReaderRetainedHolder retainedHolder, ReaderBridge bridge, ReaderBook book,
                                  ReaderScreenDeps deps, ReaderQuotesViewModel quotesViewModel,
                                  AppCompatActivity activity, Function0 onClose,
                                  ReaderSyncHelper syncHelper, ReaderSyncViewModel syncViewModel,
                                  ReaderUpdateDataDraftViewModel draftViewModel, int changedFlags) {
        // No argument is checked, so nulls are stored and only fail, if at all, inside
        // readerHolderInit.
        this.retainedHolder = retainedHolder;
        this.bridge = bridge;
        this.book = book;
        this.deps = deps;
        this.quotesViewModel = quotesViewModel;
        this.activity = activity;
        this.onClose = onClose;
        this.syncHelper = syncHelper;
        this.syncViewModel = syncViewModel;
        this.draftViewModel = draftViewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Set<Integer> volumeKeyCodes = ReaderScreenKt.volumeKeyCodes;
        // Argument order follows readerHolderInit; the three view models differ in type, so a
        // mix-up among them fails to compile, while the composer and flags come last.
        ReaderScreenKt.readerHolderInit(this.retainedHolder, this.bridge, this.book, this.deps,
                this.quotesViewModel, this.activity, this.onClose, this.syncHelper,
                this.syncViewModel, this.draftViewModel, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
