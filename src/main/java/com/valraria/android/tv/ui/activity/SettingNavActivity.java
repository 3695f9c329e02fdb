package com.valraria.android.tv.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The settings hub. */
public class SettingNavActivity extends AppCompatActivity {
}
