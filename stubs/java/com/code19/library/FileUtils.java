/*
 * Stand-in for com.code19.library.FileUtils (code19 AndroidCommonLibrary, which no registry
 * serves). Own code, written from its callers (SplashActivity, BaseLivingActivity): the app's
 * external folder, an existence check and a delete that also empties folders.
 */
package com.code19.library;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The app's own folder on external storage (created if missing), or its internal files folder
     * when no external storage is mounted.
     */
    public static String getAppExternalPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFiles(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
