/*
 * Checked-change callback for SettingSwitchView. A pending skipUpdate is consumed and the change
 * is dropped; otherwise the new state goes to onSwitchChangeListener when one is set.
 */
package ru.calvovel.android.reader.settings.view;

import android.widget.CompoundButton;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingSwitchView switchView;

    public SwitchCheckedListener(SettingSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Clearing the flag here makes the skip last for exactly one change.
        if (switchView.skipUpdate) {
            switchView.skipUpdate = false;
        } else if (switchView.onSwitchChangeListener != null) {
            switchView.onSwitchChangeListener.onSwitchChange(checked);
        }
    }
}
