package com.dralero.wdg.constant;

import android.os.Environment;

import java.io.File;

/**
 * App-wide constants.
 */
public class MCConfig {

    /**
     * Folder for taken, picked and saved pictures.
     */
    public static final String PICTURE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "wdg" + File.separator + "picture" + File.separator;
}
