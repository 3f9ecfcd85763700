/*
 * Click listener that gives three password fields one shared visibility state. It reads the
 * clicked view's selected flag and passes it, with each icon and field pair, to the fragment's
 * setPasswordVisible, so the fragment decides how each field and its icon change.
 */
package ru.calvovel.android.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class ProfileFieldsToggleListener implements View.OnClickListener {
    public final EditText firstField;
    public final EditText secondField;
    public final EditText thirdField;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ProfileChangeUserFieldFragment fragment;

    public ProfileFieldsToggleListener(ProfileChangeUserFieldFragment fragment,
                                       ImageView firstIcon, EditText firstField,
                                       ImageView secondIcon, EditText secondField,
                                       ImageView thirdIcon, EditText thirdField) {
        this.fragment = fragment;
        this.firstIcon = firstIcon;
        this.firstField = firstField;
        this.secondIcon = secondIcon;
        this.secondField = secondField;
        this.thirdIcon = thirdIcon;
        this.thirdField = thirdField;
    }

    @Override
    public void onClick(View v) {
        // The flag is read once, before any call, so all three pairs get the same value; this
        // listener never flips the selection itself.
        boolean selected = v.isSelected();
        this.fragment.setPasswordVisible(firstIcon, firstField, selected);
        this.fragment.setPasswordVisible(secondIcon, secondField, selected);
        this.fragment.setPasswordVisible(thirdIcon, thirdField, selected);
    }
}
