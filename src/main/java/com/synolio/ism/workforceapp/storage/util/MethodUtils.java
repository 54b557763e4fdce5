/*
 * Small helpers: an MD5 hex digest of a password string, a local file path built from a media
 * server URL, and an upward cleanup of empty folders.
 */
package com.synolio.ism.workforceapp.storage.util;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MethodUtils {

    public static String encryptPassword(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(password.getBytes());
            byte messageDigest[] = digest.digest();
            String MD5String = "" + messageDigest;

            StringBuilder hexString = new StringBuilder();
            for (byte messageDigest1 : messageDigest) {
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1,
                // leaving a zero-padded pair per byte. For example, byte 0x0A becomes 266, then
                // "10a", then "0a".
                hexString.append(Integer.toString((messageDigest1 & 0xFF) + 0x100, 16).substring(1));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String buildMediaPath(File path, String mediaServerURL) {
        // The name is the text starting two characters after the last 'y'. For "a/by/12/34" that
        // is "12/34", which is stored as "12_34.png". A URL without any 'y' starts at index 1.
        String imageNameForFile = mediaServerURL.substring(mediaServerURL.lastIndexOf('y') + 2,
                mediaServerURL.length()) + ".png";
        imageNameForFile = imageNameForFile.replace("/", "_");

        return path.getAbsolutePath() + File.separator + "ISM" +
                File.separator + "Creativity" +
                File.separator + imageNameForFile;
    }

    public static void deleteEmptyFolderRecursive(File folder) {
        if(folder.exists() && folder.isDirectory()) {
            // The parent is read first because the folder is gone after delete. Hidden files are
            // removed so they do not keep the folder counted as non-empty. The recursion climbs
            // until a folder still has content or cannot be deleted.
            File parent = folder.getParentFile();
            deleteAllHiddenFiles(folder);
            if(folder.list().length == 0 && folder.delete())
                deleteEmptyFolderRecursive(parent);
        }
    }

    private static void deleteAllHiddenFiles(File folder) {
        for (File file : folder.listFiles())
            if(file.isHidden())
                file.delete();
    }
}
