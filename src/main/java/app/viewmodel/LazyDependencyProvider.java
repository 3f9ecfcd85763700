/*
 * A no-argument function whose kind selects one of nine unrelated bodies, each casting target to
 * the type it needs. Some bodies return a value: the fragment itself, a boxed drawer measurement,
 * Koin parameter holders, or a new DAO bound to a database. Others run a side effect and return
 * Unit: running a Runnable, a read through Utils, loading reviews, or setting a view holder's
 * handled flag.
 */
package app.viewmodel;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.fragment.app.Fragment;
import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.bookcard.presentation.ui.recycler.paper.PaperBlockViewHolder;
import ru.calvovel.android.checkout.completion.presentation.model.CheckoutCompletionArgs;
import ru.calvovel.android.checkout.paymentprocessing.presentation.PaymentProcessingHostFragment;
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl;
import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaDetailsDao_Impl;
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain;
import ru.calvovel.android.ui.dialogsprocessor.processors.FreeReadsProcessor;
import ru.calvovel.android.ui.fragments.ReviewsListFragment;
import ru.calvovel.android.utils.Utils;

public final class LazyDependencyProvider implements Function0 {
    // Selects which of the bundled lambda bodies runs
    public final int kind;
    /**
     * Its type must match kind; a mismatch throws ClassCastException only when invoke runs.
     */
    public final Object target;

    public LazyDependencyProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Returns the target unchanged, so this instance works as a producer of that
                // fragment.
                return (Fragment) obj;
            case 1:
                DrawerState.Companion companion = DrawerState.Companion;
                // The pixel value is boxed as Float because invoke must return an Object.
                return Float.valueOf(((DrawerState) obj).a().toPx_0680j_4(DrawerKt.c_3));
            // The Runnable runs synchronously on the thread that calls invoke.
            case 2:
                RoomDatabase.Companion companion2 = RoomDatabase.Companion;
                ((Runnable) obj).run();
                return Unit.INSTANCE;
            case 3:
                // Uses the context stored on the processor, not one supplied by the caller.
                Utils.runRead(((FreeReadsProcessor) obj).context);
                return Unit.INSTANCE;
            case 4:
                PaymentProcessingHostFragment paymentProcessingHostFragment = (PaymentProcessingHostFragment) obj;
                // Koin parameters are positional, so the order here matters: the boolean argument
                // comes first, then the payment system looked up by its id. The id is read as a
                // Number and narrowed with intValue.
                Object[] objArr = {paymentProcessingHostFragment.booleanArgument.getValue(), PaymentSystemDomain.Companion.getById(((Number) paymentProcessingHostFragment.paymentSystemId.getValue()).intValue())};
                return ParametersHolderKt.parametersOf(objArr);
            case 5:
                // Wraps the checkout arguments as the single Koin parameter.
                return ParametersHolderKt.parametersOf((CheckoutCompletionArgs) obj);
            case 6:
                ((ReviewsListFragment) obj).reviewViewModel.getValue().loadReviews();
                return Unit.INSTANCE;
            // Only the flag on the holder changes; nothing else is notified here.
            case 7:
                ((PaperBlockViewHolder) obj).handled = true;
                return Unit.INSTANCE;
            default:
                AppRoomDatabase_Impl database = (AppRoomDatabase_Impl) obj;
                int version = AppRoomDatabase_Impl.version;
                // Reached for every kind outside 0 to 7. Each call creates a new DAO on the given
                // database; nothing is cached here.
                return new WelvoViaDetailsDao_Impl(database);
        }
    }
}
