/*
 * Builds a vertical list in code, with one focusable text row per entry, in the order addRow is
 * called. A click starts the row's activity class through an explicit intent, so every class
 * passed in must be an Activity declared in the manifest, or startActivity throws.
 */
package com.valraria.android.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valraria.android.tv.ui.dialog.DialogRestartLayout;

/** The settings hub: a row for each settings screen. */
public class SettingNavActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addRow(layout, "设置", SettingActivity.class);
        addRow(layout, "播放与界面设置", DialogRestartLayout.class);
        setContentView(layout);
    }

    private void addRow(LinearLayout layout, String title, Class<?> screen) {
        TextView row = new TextView(this);
        row.setText(title);
        row.setTextSize(20);
        row.setPadding(32, 24, 32, 24);
        row.setFocusable(true);
        // Each lambda captures its own screen class, so every row opens its own target.
        row.setOnClickListener(view -> startActivity(new Intent(this, screen)));
        layout.addView(row);
    }
}
