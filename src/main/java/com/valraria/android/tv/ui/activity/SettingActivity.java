/*
 * Gives each child of the actions container a SettingActionClickListener, and each child of the
 * items container a SettingItemClickListener. Both use the child's position as the code, so codes
 * follow the layout order. index holds the chosen line, read from the "line" pref.
 */
package com.valraria.android.tv.ui.activity;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.SettingBinding;
import app.ui.listener.SettingActionClickListener;
import app.ui.listener.SettingItemClickListener;
import base.BaseSettingsDialog;
import fa.Prefs;

/** The settings rows: each action row and each item row clicks with its own code. */
public class SettingActivity extends BaseSettingsDialog {

    public SettingBinding binding;
    /** The chosen line. */
    public int index;

    @Override
    public ViewBinding initBinding() {
        return binding = SettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // Defaults to 0 when no line has been saved.
        index = Prefs.get("line", 0);
    }

    @Override
    public void setListeners() {
        // Inserting or reordering children in the layout shifts the codes of every later row.
        for (int i = 0; i < binding.actions.getChildCount(); i++) binding.actions.getChildAt(i).setOnClickListener(new SettingActionClickListener(this, i));
        for (int i = 0; i < binding.items.getChildCount(); i++) binding.items.getChildAt(i).setOnClickListener(new SettingItemClickListener(this, i));
    }

    public int getCurrentIndex() {
        return index;
    }
}
