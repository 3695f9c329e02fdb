package com.valraria.android.tv.db;

import com.valraria.android.tv.App;

import java.io.File;

public class AppDatabase {

    /** The last config that loaded, kept to restore from when the server cannot be reached. */
    public static File getBackupFile() {
        return new File(App.instance.getFilesDir(), "backup.json");
    }
}
