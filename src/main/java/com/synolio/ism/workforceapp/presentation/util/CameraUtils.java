/*
 * Creates a uniquely named JPEG file in the app's external files folder, gets a FileProvider URI
 * for it, and starts a camera app that writes the photo to that URI. The same URI and a timestamp
 * are stored on the caller's MediaView, and it is appended to the caller's list before the camera
 * returns. Later, transformOrientation reads the saved file's EXIF orientation tag and rotates the
 * decoded Bitmap to match through rotateImage.
 */
package com.synolio.ism.workforceapp.presentation.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.synolio.ism.workforceapp.presentation.model.MediaView;
import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.ui.activities.BaseActivity;

import edu.upc.dama.push.common.logging.Logger;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.List;

public class CameraUtils {

    public static String TAG = "CameraUtils";

    /**
     * Both request codes are 1, so a result handler cannot tell them apart; the dispatch below
     * sends REQUEST_IMAGE_CAPTURE.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    public static final int REQUEST_TAKE_PHOTO = 1;

    /**
     * Create {@link File} for image.
     *
     * @param context         {@link BaseActivity} view context
     * @param currentUserView to show data
     * @return {@link File} with image
     */
    private static File createImageFile(BaseActivity context, UserView currentUserView, String activityFolder, String workOrder) throws IOException {
        File appFolder = context.getExternalFilesDir(null);
        File dirActivity = new File(appFolder, "ISM/" + activityFolder);
        // mkdirs reports failure by returning false, not by throwing, so the catch only sees
        // runtime errors; a folder that could not be made surfaces as an IOException from
        // createTempFile.
        if (!dirActivity.exists()) try {
            dirActivity.mkdirs();
        } catch (Exception e) {
            Logger.logError(TAG, "createImageFile()", e);
        }
        String username = currentUserView.getUsername();
        // The value equals System.currentTimeMillis(); it only makes the prefix unique per
        // millisecond.
        long milliseconds = new Timestamp(System.currentTimeMillis()).getTime();
        String strMilliseconds = String.valueOf(milliseconds);
        String imageFileName = null;
        // For username "tech1" and work order "42" the prefix is "tech1-42-<millis>", and without
        // a work order it is "tech1-<millis>".
        if (workOrder == null)
            imageFileName = username + "-" + strMilliseconds;
        else
            imageFileName = username + "-" + workOrder + "-" + strMilliseconds;
        Log.d(TAG, "imageFileName:" + imageFileName);
        // createTempFile adds a random part between prefix and ".jpg" and needs a prefix of at
        // least three characters; the dash and millis always meet that.
        File image = File.createTempFile(imageFileName, ".jpg", dirActivity);
        Log.d(TAG, "image:" + image);
        return image;
    }

    /**
     * @param context         to use, to show data and future resources
     * @param currentImage    to add new {@link android.net.Uri}
     * @param currentImages   actual list of {@link android.net.Uri}
     * @param currentUserView to show data
     */
    public static void dispatchTakePictureIntent(BaseActivity context, MediaView currentImage, List<MediaView> currentImages, UserView currentUserView, String activityFolder, String workOrder) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile(context, currentUserView, activityFolder, workOrder);
            } catch (IOException e) {
                Logger.logError(TAG, "dispatchTakePictureIntent()", e);
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(context, "com.synolio.ism.workforceapp", photoFile);
                Log.d(TAG, "photoFile.getAbsolutePath():" + photoFile.getAbsolutePath());
                Log.d(TAG, "photoURI:" + photoURI);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                currentImage.setPhotoUri(photoURI);
                // This time is read separately from the one in the file name, so the two can
                // differ slightly.
                currentImage.setTimestamp(System.currentTimeMillis());
                // The entry is added before the camera reports a result, so the list holds it
                // whether or not a photo is taken.
                currentImages.add(currentImage);
                context.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    public static Bitmap transformOrientation(String imagePath, Bitmap imageToRotate) throws IOException {
        ExifInterface exif = new ExifInterface(imagePath);
        // A file without the tag yields ORIENTATION_UNDEFINED and falls to the default case.
        int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                imageToRotate = rotateImage(imageToRotate, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                imageToRotate = rotateImage(imageToRotate, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                imageToRotate = rotateImage(imageToRotate, 270);
                break;
            // Mirrored orientations and normal ones return the Bitmap unchanged.
            default:
                break;
        }
        return imageToRotate;
    }

    public static Bitmap rotateImage(Bitmap imageViewBitmap, float nDegrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(nDegrees);
        // For 90 or 270 degrees the width and height swap, so a 4000x3000 bitmap becomes
        // 3000x4000; filtering is on for smoother output.
        return Bitmap.createBitmap(imageViewBitmap, 0, 0, imageViewBitmap.getWidth(), imageViewBitmap.getHeight(), matrix, true);
    }

}
