/*
 * Replays one of two composables with arguments captured at construction; the constructor chosen
 * fixes classId and the meaning of first, second and function. invoke casts those fields back to
 * the types that constructor stored, sets the lowest bit of the stored changed mask, and passes
 * defaults through untouched.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.auth.presentation.general.OtherMethodItem;
import ru.calvovel.android.auth.presentation.general.OtherMethodItemKt;

public final /* synthetic */ class DravaZoContainerLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the container with bottom content, 1 for the
     * authorisation item.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Function function;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts hold because each constructor sets classId together with the field types it
        // stores; a mismatched pair would throw ClassCastException.
        switch (this.classId) {
            case 0: {
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                Function3 function3 = (Function3) this.function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DravaZoItemCommonsKt.DravaZoItemContainerWithBottomContent(firstText, secondText, function3, this.modifier, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                OtherMethodItem otherMethodItem = (OtherMethodItem) this.first;
                Function1 function1 = (Function1) this.second;
                Function0 function0 = (Function0) this.function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OtherMethodItemKt.OtherMethodAuthoriseItem(this.modifier, otherMethodItem, function1, function0, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * classId 1 routes invoke to OtherMethodAuthoriseItem, with first holding the item, second a
     * Function1 and function a Function0.
     */
    public /* synthetic */ DravaZoContainerLambda(Modifier modifier, OtherMethodItem otherMethodItem, Function1 function1, Function0 function0, int i, int i2) {
        this.classId = 1;
        this.modifier = modifier;
        this.first = otherMethodItem;
        this.second = function1;
        this.function = function0;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * classId 0 routes invoke to DravaZoItemContainerWithBottomContent.
     */
    public /* synthetic */ DravaZoContainerLambda(String str, String str2, Function3 function3, Modifier modifier, int i, int i2) {
        // first and second are the two texts, and function is the bottom content.
        this.classId = 0;
        this.first = str;
        this.second = str2;
        this.function = function3;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }
}
