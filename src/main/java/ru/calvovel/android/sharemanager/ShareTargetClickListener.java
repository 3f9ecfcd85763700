/*
 * Dialog click handler that takes the share target at the clicked index from the adapter. It
 * restricts the share intent to that target's package and starts it from the activity, showing an
 * error toast if the launch throws.
 */
package ru.calvovel.android.sharemanager;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

public final class ShareTargetClickListener implements DialogInterface.OnClickListener {
    public final TextShareAdapter adapter;
    public final Intent intent;
    public final Activity activity;

    public ShareTargetClickListener(TextShareAdapter adapter, Intent intent, Activity activity) {
        this.adapter = adapter;
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        ShareManagerImpl.Companion companion = ShareManagerImpl.Companion;
        ResolveInfo item = this.adapter.getItem(i);
        // If there is no item at that position, nothing is launched and no toast is shown.
        if (item == null) {
            return;
        }
        String packageName = item.activityInfo.packageName;
        Intent intent = this.intent;
        // setPackage changes the stored intent itself, so each later click overwrites the package
        // chosen earlier.
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (Throwable unused) {
            Toast.makeText(activity, ru.calvovel.android.strings.R.string.purchase_internal_error, 0).show();
        }
    }
}
