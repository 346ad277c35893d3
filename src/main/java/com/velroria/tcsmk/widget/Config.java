package com.velroria.tcsmk.widget;

import android.content.Context;
import android.os.Environment;

import com.velroria.tcsmk.base.App;

import java.io.File;

/**
 * Paths of the app's files.
 */
public class Config {
    /**
     * Directory for photos taken by the camera or the face check, ending with a separator: the
     * app's external Pictures directory, or its internal files directory when there is none.
     */
    public static String PATH_IMAGE_TEMP_PATH = imageTempPath();

    private static String imageTempPath() {
        // Runs once, when Config is first loaded, so App.getContext must already return a context
        // by then.
        Context context = App.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
