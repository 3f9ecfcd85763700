package main.app.android.ui.callbacks;

import android.view.View;

import org.koin.java.KoinJavaComponent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import ru.calvovel.android.account.domain.subscription.UpdateDontRemindSubscriptionStatusUseCase;
import ru.calvovel.android.ui.dialogs.SubscriptionHasProblemsDialog;

/**
 * "Don't remind" of the subscription-problem dialog: stores the don't-remind status (on io, as the
 * built OperatorSubscriptionHasProblemViewModel does with the same use case) and closes the dialog.
 */
public final class DontRemindClickListener implements View.OnClickListener {

    private final SubscriptionHasProblemsDialog dialog;

    public DontRemindClickListener(SubscriptionHasProblemsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        UpdateDontRemindSubscriptionStatusUseCase useCase =
                KoinJavaComponent.get(UpdateDontRemindSubscriptionStatusUseCase.class);
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> useCase.invoke(true, continuation));
        dialog.dismiss();
    }
}
