/*
 * Reads the list stored under "history" into an ItemAdapter on the bound list; an empty list is
 * used when nothing is saved. It then posts a DispatchRunnable with code 21 to the list, so the
 * runnable runs later on the UI thread, once the list is attached.
 */
package com.valraria.android.tv.ui.activity;

import androidx.viewbinding.ViewBinding;

import app.backevent.DispatchRunnable;
import app.ui.binding.ActivityHistoryBinding;

import base.BaseSettingsDialog;

import fa.Prefs;

import fragment.ItemAdapter;

import java.util.ArrayList;

/** Shows the stored history; its icon shows only while the list has items. */
public class HistoryActivity extends BaseSettingsDialog {

    public ActivityHistoryBinding binding;
    public ItemAdapter adapter;

    @Override
    public ViewBinding initBinding() {
        return binding = ActivityHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        adapter = new ItemAdapter(Prefs.get("history", new ArrayList()));
        binding.list.setAdapter(adapter);
        binding.list.post(new DispatchRunnable(this, 21));
    }

    @Override
    public void setListeners() {
    }
}
