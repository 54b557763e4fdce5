/*
 * Turns an image file into a Base64 JPEG string, shrunk to roughly fit a size budget. The file
 * size in kilobytes gives a reduce factor. decodeFile reads the image dimensions first, then
 * decodes a downsampled bitmap using a power-of-two sample size derived from that factor.
 * convertImageToBase64 re-encodes the bitmap, copies the original file's EXIF block back in when
 * there is one, and Base64-encodes the bytes.
 */
package com.synolio.ism.workforceapp.storage.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.ImageWriteException;
import org.apache.sanselan.Sanselan;
import org.apache.sanselan.formats.jpeg.JpegImageMetadata;
import org.apache.sanselan.formats.jpeg.exifRewrite.ExifRewriter;
import org.apache.sanselan.formats.tiff.TiffImageMetadata;
import org.apache.sanselan.formats.tiff.write.TiffOutputSet;

public class ImageUtils {

    public static final String TAG = ImageUtils.class.getSimpleName();

    /**Returns the factor by which an image of the given file size (in KB) should be reduced.*/
    public static Long calculateReduceFactor(File imageFile) {
        // Sizes count 1000 bytes per kilobyte, and reduction starts above 1500 KB.
        long multipleThreshold = 1500;

        Long imageLength = imageFile.length()/1000;
        Long reduceFactor = 1L;

        if (imageLength > multipleThreshold) {
            // Rounds up: 3200 KB gives 3200/1500 = 2 with remainder 200, so the factor is 3. Files
            // up to 1500 KB keep factor 1.
            reduceFactor = imageLength/multipleThreshold;
            if(imageLength%multipleThreshold != 0)
                reduceFactor++;
        }

        return reduceFactor;
    }

    public static String getBase64Reduced(String attachedMediaUri) {
        File imageFile = new File(Uri.parse(attachedMediaUri).getPath());

        // Repeats the rounding of calculateReduceFactor inline, on the path parsed from the URI.
        long multipleThreshold = 1500;

        Long imageLength = imageFile.length()/1000;
        Long reduceFactor = 1L;

        if (imageLength > multipleThreshold) {
            reduceFactor = imageLength/multipleThreshold;
            if(imageLength%multipleThreshold != 0)
                reduceFactor++;
        }

        Bitmap imageReduced = decodeFile(Uri.parse(attachedMediaUri).getPath(), reduceFactor);

        try {
            return convertImageToBase64(imageReduced, imageFile);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a bitmap that could not be decoded, ends as null instead of
            // an exception.
            return null;
        }
    }

    public static String convertImageToBase64(Bitmap bitmap, File imageFile) throws IOException, ImageWriteException, ImageReadException {
        // decodeFile returns null on read errors, and this turns that null into an exception for
        // the caller to catch.
        if(bitmap == null) throw new IOException();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the re-encoding as close to the decoded pixels as JPEG allows. The
        // bitmap carries no EXIF, so the metadata is restored from the file below.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();

        Object rawMetadata = Sanselan.getMetadata(imageFile);
        // For a non-JPEG file, or one without EXIF, outputSet stays null and the bytes go out
        // without metadata.
        JpegImageMetadata metadata = rawMetadata instanceof JpegImageMetadata ? (JpegImageMetadata) rawMetadata : null;
        TiffOutputSet outputSet = null;
        if (metadata != null) {
            TiffImageMetadata exif = metadata.getExif();
            if (exif != null) {
                outputSet = exif.getOutputSet();
            }
        }

        if(outputSet != null){
            baos.flush();
            baos.close();
            ByteArrayOutputStream baEXIF = new ByteArrayOutputStream();
            new ExifRewriter().updateExifMetadataLossless(imageBytes, baEXIF, outputSet);
            imageBytes = baEXIF.toByteArray();
        }

        // NO_WRAP produces one line with no line breaks.
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Starting at 1, the sample doubles while both scaled dimensions still exceed the target.
        // For example, 4000x3000 with factor 3 targets 1333x1000 and steps 1, 2, 4, stopping
        // because 4000/4 = 1000 is not above 1333. With factor 1 the target equals the image size,
        // so the sample stays 1.
        if (height > reqHeight || width > reqWidth) {

            while ((height / inSampleSize) > reqHeight && (width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeFile(String imageUriPath, Long reduceFactor) {
        Bitmap bitmap = null;

        InputStream inputStream = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only width and height and loads no pixels.
            options.inJustDecodeBounds = true;
            inputStream = new FileInputStream(imageUriPath);
            BitmapFactory.decodeStream(inputStream, null, options);

            if (reduceFactor != null) {
                BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
                sampledOptions.inSampleSize = calculateInSampleSize(options, (int) (options.outWidth / reduceFactor), (int) (options.outHeight / reduceFactor));
                inputStream.close();
                // The bounds pass consumed the stream, so the file is reopened for the real
                // decode.
                inputStream = new FileInputStream(imageUriPath);
                options = sampledOptions;
            }

            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

        }catch (IOException ie){
            ie.printStackTrace();
            Log.e(TAG, ie.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }
}
