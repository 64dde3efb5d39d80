/*
 * Splits path strings into name and extension, treating both '/' and '\\' as separators, and
 * builds cache file names in a target directory from a random number and the current time.
 */
package com.pridelor.libbase.utils;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Calendar;

public class FilePathUtils {

  public static final char EXTENSION_SEPARATOR = '.';
  private static final char WINDOWS_SEPARATOR = '\\';
  private static final char UNIX_SEPARATOR = '/';

  public static File buildCacheFile(File targetDir, String url, boolean keepName) {
    MimeTypeMap singleton = MimeTypeMap.getSingleton();
    String mimeType = singleton.getMimeTypeFromExtension(url);
    String extension = getExtension(url);
    // The MIME-based extension is used only when the url has none of its own.
    if (isEmpty(extension)) {
      extension = singleton.getExtensionFromMimeType(mimeType);
    }
    // For example, with keepName and ".../clip.mp4" the result is "clip_<random>_<millis>.mp4"; if
    // no extension is found at all, the name ends in ".null".
    String randomStr = Long.toString(Math.round(Math.random() * Integer.MAX_VALUE));
    long time = Calendar.getInstance().getTimeInMillis();
    if (keepName) {
      String keepNameStr = getNameWithoutExtension(url);
      return new File(
          targetDir + File.separator + keepNameStr + "_" + randomStr + "_" + time + "."
              + extension);
    }
    return new File(targetDir + File.separator + randomStr + "_" + time + "." + extension);
  }



  public static String getExtension(String filename) {
    if (filename == null) {
      return null;
    }
    int index = getExtensionIndex(filename);
    if (index == -1) {
      return "";
    } else {
      return filename.substring(index + 1);
    }
  }
  public static String getNameWithoutExtension(String filename) {
    return removeExtension(getFileName(filename));
  }
  public static int getExtensionIndex(String fileName) {
    if (fileName == null) {
      return -1;
    }
    // A dot before the last separator belongs to a directory: "a.b/file" gives -1, because the
    // separator at 3 lies after the dot at 1.
    int extensionPos = fileName.lastIndexOf(EXTENSION_SEPARATOR);
    int lastSeparator = getLastSeparatorIndex(fileName);
    return lastSeparator > extensionPos ? -1 : extensionPos;
  }

    public static String getFileName(String filename) {
        if (filename == null) {
            return null;
        }
        // With no separator the index is -1, so the whole string is returned.
        int index = getLastSeparatorIndex(filename);
        return filename.substring(index + 1);
    }

  private static boolean isEmpty(String mimeTypeFromExtension) {
    return mimeTypeFromExtension == null || mimeTypeFromExtension.length() == 0;
  }

  public static int getLastSeparatorIndex(String fileName) {
    if (fileName == null) {
      return -1;
    }
    // Whichever separator kind occurs last wins, so "a/b\\c" splits at the backslash.
    int lastSeparator = Math.max(fileName.lastIndexOf(UNIX_SEPARATOR),
        fileName.lastIndexOf(WINDOWS_SEPARATOR));
    return lastSeparator;
  }

  public static String removeExtension(String filename) {
    if (filename == null) {
      return null;
    }

    // Only the last dot counts, so "archive.tar.gz" becomes "archive.tar".
    int index = getExtensionIndex(filename);
    if (index == -1) {
      return filename;
    } else {
      return filename.substring(0, index);
    }
  }
}
