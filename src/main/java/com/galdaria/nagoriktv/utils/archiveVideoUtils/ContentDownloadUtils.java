/*
 * Downloads remote images, listed as "id~url" entries, into a folder under external storage, one
 * file per id, and skips any whose file already exists. For each entry the part before the first
 * "~" (trimmed) becomes the file name and the URL's extension becomes its suffix. The whole
 * response is buffered in memory and written only if it is non-empty, with the folder created on
 * first need. The try wraps the whole loop, so the first exception stops the remaining entries and
 * is only printed, never thrown.
 */
package com.galdaria.nagoriktv.utils.archiveVideoUtils;

import android.os.Environment;

import com.galdaria.nagoriktv.utils.Constants;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

public class ContentDownloadUtils {
    public void downloadThumbnailsInLocalDirectory(ArrayList<String> listOfContents, String genre, String baseFolderName) {
        try {
            // The path is built by string concatenation, so baseFolderName must start with a
            // separator and one must sit between it and genre, e.g. "/App/" + "News" gives
            // <storage>/App/News.
            File folder = new File(Environment.getExternalStorageDirectory() + baseFolderName + genre);
            if (listOfContents != null && !listOfContents.isEmpty())
                for (String contentWithMediaId : listOfContents) {
                    // Entries without a "~" are skipped.
                    if (contentWithMediaId.split("~").length > 1) {
                        // Entries whose URL part is empty or equals Constants.TEXT_SPELLED_NULL
                        // (ignoring case) are skipped.
                        if (contentWithMediaId.split("~")[1] != null && !contentWithMediaId.split("~")[1].isEmpty() && !contentWithMediaId.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)) {
                            String content = contentWithMediaId.split("~")[1];
                            String extension = FilenameUtils.getExtension(content);
                            File photo = new File(Environment.getExternalStorageDirectory() + baseFolderName + genre, "/" + contentWithMediaId.split("~")[0].trim() + "." + extension);
                            // An existing file means no network request, so earlier downloads act
                            // as a cache.
                            if (!photo.exists()) {
                                URL url = new URL(content);
                                URLConnection ucon = url.openConnection();
                                InputStream is = ucon.getInputStream();
                                BufferedInputStream bis = new BufferedInputStream(is);
                                ByteArrayOutputStream baf = new ByteArrayOutputStream();
                                // Reads 50 bytes at a time into memory and holds the whole image
                                // before anything is written.
                                byte[] chunk = new byte[50];
                                int current;
                                try {
                                    while ((current = bis.read(chunk, 0, chunk.length)) != -1) {
                                        baf.write(chunk, 0, current);
                                    }
                                } finally {
                                    bis.close();
                                }
                                // A zero-byte response writes no file, so that entry is tried
                                // again on the next call.
                                if (baf != null && baf.size() > 0) {
                                    if (!folder.isDirectory()) {
                                        folder.mkdirs();
                                    }
                                    File newFile = new File(Environment.getExternalStorageDirectory() + baseFolderName + genre, "/" + contentWithMediaId.split("~")[0].trim() + "." + extension);
                                    // Checks again just before writing, and an existing file is
                                    // never overwritten.
                                    if (!newFile.exists()) {
                                        FileOutputStream fos = new FileOutputStream(newFile);
                                        try {
                                            fos.write(baf.toByteArray());
                                        } finally {
                                            fos.close();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
