/*
 * Progress callback that writes back into the owning ReaderSettingSeekBar. In auto mode it mirrors
 * every change, programmatic ones included, through setValue with the bar's theme.
 */
package ru.calvovel.android.reader.settings.view;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class SeekBarProgressListener implements DiscreteSeekBar.OnProgressChangeListener {

    public final ReaderSettingSeekBar seekBar;

    public SeekBarProgressListener(ReaderSettingSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        if (this.seekBar.autoEnabled) {
            this.seekBar.setValue(value, this.seekBar.theme);
        }

        // Only user moves are forwarded: with currentValue 5, dragging to 5 does nothing, and
        // dragging to 6 stores 6 and notifies the listener.
        if (value != this.seekBar.currentValue && fromUser) {
            this.seekBar.currentValue = value;
            if (this.seekBar.valueChangeListener != null) {
                this.seekBar.valueChangeListener.onValueChanged(value);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
