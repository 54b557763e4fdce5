package edu.upc.dama.presentation.utils.impl;

import android.net.Uri;
import android.os.Environment;

import edu.upc.dama.presentation.logger.impl.LoggerUtils;

import java.io.File;
import java.sql.Timestamp;

public class CameraUtils {

    //Constants
    public static final String FILENAME_SEPARATOR = "-";
    public static final String NO_MEDIA = ".nomedia";
    public static final String EXTENSION = ".jpg";
    //Tag
    public static String TAG = CameraUtils.class.getSimpleName();

    //Get output media file
    public static Uri getOutputMediaFileUri(String fileName, String folderName, String subFolderName) {
        // If getOutputMediaFile returns null, Uri.fromFile throws.
        return Uri.fromFile(getOutputMediaFile(fileName, folderName, subFolderName));
    }

    //Get output file
    public static File getOutputMediaFile(String fileName, String folderName, String subFolderName) {

        // folderName and subFolderName are joined as given, with no separator added.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), folderName + subFolderName);

        // Create storage directory if does not exist
        if (!mediaStorageDir.exists()) {
            try {
                // The mkdirs result is not checked. Only a thrown exception leads to the null
                // return.
                mediaStorageDir.mkdirs();
                //Create file to avoid that files are shown in the gallery
                new File(Environment.getExternalStorageDirectory(), folderName + NO_MEDIA).createNewFile();
            } catch (Exception e) {
                LoggerUtils.logError(TAG, "getOutputMediaFile()", e);
                return null;
            }
        }

        // Create different names for photos
        String timeStamp = String.valueOf((new Timestamp(System.currentTimeMillis())).getTime());
        // The name is fileName-<epoch millis>.jpg, e.g. photo-<millis>.jpg. Two calls in the same
        // millisecond give the same path.
        return new File(mediaStorageDir.getPath() + File.separator + fileName + FILENAME_SEPARATOR + timeStamp + EXTENSION);
    }
}
