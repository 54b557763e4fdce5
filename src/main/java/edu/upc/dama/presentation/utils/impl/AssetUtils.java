/*
 * Builds an android_asset file URL string by plain concatenation; it reads no file itself.
 */
package edu.upc.dama.presentation.utils.impl;

public abstract class AssetUtils {

    //Constants
    private static final String FILE_DIR = "file:///android_asset/";

    //Load asset from directory
    public static String loadAsString(String baseDir, String languageDir, String baseName, String extension) {
        StringBuffer sb = new StringBuffer("");
        sb.append(FILE_DIR);
        sb.append(baseDir);
        sb.append(languageDir);
        sb.append(baseName);
        sb.append(extension);
        return sb.toString();
    }
}
