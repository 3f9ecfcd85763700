/*
 * Handles a view click in one of two ways chosen by type. Type 0 treats the target as a
 * cancel-interview dialog fragment and routes by the clicked view's id to its view model. Any
 * other type treats the target as a reader activity and performs a back press.
 */
package app.belverex;

import android.app.Dialog;
import android.view.View;

import ru.calvovel.android.belverex.cancel.R;
import ru.calvovel.android.belverex.cancel.presentation.adapter.BelverexCancelInterviewAdapter;
import ru.calvovel.android.belverex.cancel.presentation.fragment.BelverexCancelInterviewDialogFragment;
import ru.calvovel.android.reader.ui.ReaderViewActivity;

public final class ClickActionListener implements View.OnClickListener {
  public final Object target;
  public final int type;
  
  public ClickActionListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }
  
  @Override
  public final void onClick(View view) {
    int type = this.type;
    Object target = this.target;
    // Only 0 falls through to the dialog handling; every other value, not just 1, casts the target
    // to the reader activity.
    switch (type) {
      default:
        ((ReaderViewActivity) target).onBackPressed();
        return;
      case 0:
        break;
    }
    BelverexCancelInterviewDialogFragment dialog = (BelverexCancelInterviewDialogFragment)target;
    BelverexCancelInterviewDialogFragment.Companion companion = BelverexCancelInterviewDialogFragment.Companion;
    int id = view.getId();
    if (id == R.id.belverexCancelSaveButton) {
      dialog.viewModel().onSaveBelverexButtonClick();
      Dialog dialog1 = dialog.getDialog();
      // getDialog returns null when no dialog is attached, so the view model is still notified but
      // the cancel is skipped.
      if (dialog1 != null)
        dialog1.cancel();
    } else if (id == R.id.interviewCloseFlowButton) {
      dialog.viewModel().onFlowClosed();
      Dialog dialog1 = dialog.getDialog();
      if (dialog1 != null)
        dialog1.cancel();
    } else if (id == R.id.belverexCancelDisableButton) {
      BelverexCancelInterviewAdapter adapter = dialog.adapter;
      // With no adapter nothing is read and the click does nothing; unlike the other two buttons
      // this one leaves the dialog open.
      if (adapter != null)
        dialog.viewModel().applyBelverexCancelAction(adapter.getSelectedInterviewReasons());
    }
  }
}
