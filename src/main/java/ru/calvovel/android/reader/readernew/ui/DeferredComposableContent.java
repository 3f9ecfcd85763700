/*
 * Two-argument Kotlin callback with the (Composer, Integer) shape Compose uses to re-run a
 * composable, able to re-run one of two unrelated composables chosen by kind. The four untyped
 * slots hold that composable's first four arguments and are cast back when invoked, and
 * changedFlags is forwarded with bit 0 set through updateChangedFlags.
 */
package ru.calvovel.android.reader.readernew.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.contract.ReaderBridge;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleGenreList;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListBlockKt;
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListBlockViewmodel;

public final class DeferredComposableContent implements Function2 {
    /**
     * Selects the target: 0 means HandleActivityInsets, every other value
     * SimpleGenreListBlockLayout.
     */
    public final int kind;
    /**
     * Slot meaning depends on kind; for example with kind 0 first must be a ReaderBridge, while
     * with kind 1 it must be a SimpleGenreListBlockViewmodel, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedFlags;

    public DeferredComposableContent(Object first, Object second, Object third, Object fourth, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ReaderScreenEffectsKt.HandleActivityInsets(
                        (ReaderBridge) this.first,
                        (LifecycleOwner) this.second,
                        (ReaderScreenDeps) this.third,
                        (AppCompatActivity) this.fourth,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This branch covers any kind other than 0, including negative values.
                SimpleGenreListBlockKt.SimpleGenreListBlockLayout(
                        (SimpleGenreListBlockViewmodel) this.first,
                        (HomeTab) this.second,
                        (ContentBlockSimpleGenreList) this.third,
                        (Function0) this.fourth,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
