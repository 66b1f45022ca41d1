package com.galdaria.nagoriktv.utils;

import java.io.File;

public class FileUtils {

    /** Deletes everything inside dir (sub-folders with their contents) and keeps dir itself. A missing dir is left alone. */
    public static void deleteDirectoryChildElements(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            org.apache.commons.io.FileUtils.deleteQuietly(child);
        }
    }
}
