// Stand-in for the maker's barcode reader screen: takes a picture with the camera app and decodes
// the barcode or QR code in it with zxing core.
package com.synolio.barcode.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.synolio.barcode.BarcodeConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * Finishes with result code 0 and the text under BarcodeConstants.RESULT_VALUE after a read, and
 * with RESULT_NOT_READ when the picture was cancelled or holds no code.
 */
public class BarcodeReaderActivity extends Activity {

    static final int RESULT_READ = 0;
    static final int RESULT_NOT_READ = RESULT_FIRST_USER;

    private static final String TAG = "BarcodeReader";
    private static final int REQUEST_PICTURE = 1;
    /** Longest side the picture is scaled down to before decoding. */
    private static final int MAX_SIDE = 1600;

    private File picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picture = new File(getExternalFilesDir(null), "barcode_scan.jpg");
        if (savedInstanceState != null) {
            return;
        }
        picture.delete();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The host app's FileProvider has the package name as authority and serves its external
            // files directory. Without it the camera returns a small bitmap in the "data" extra.
            Uri uri = FileProvider.getUriForFile(this, getPackageName(), picture);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "No FileProvider for the picture", e);
        }
        if (camera.resolveActivity(getPackageManager()) == null) {
            Log.e(TAG, "No camera app");
            finishWith(null);
            return;
        }
        startActivityForResult(camera, REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICTURE) {
            return;
        }
        String text = null;
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = picture.length() > 0 ? loadScaled(picture)
                    : data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
            text = bitmap == null ? null : decode(bitmap);
        }
        picture.delete();
        finishWith(text);
    }

    private void finishWith(String text) {
        if (text == null) {
            setResult(RESULT_NOT_READ);
        } else {
            setResult(RESULT_READ, new Intent().putExtra(BarcodeConstants.RESULT_VALUE, text));
        }
        finish();
    }

    private static Bitmap loadScaled(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        load(file, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return load(file, options);
    }

    private static Bitmap load(File file, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Log.e(TAG, "Cannot read the picture", e);
            return null;
        }
    }

    /**
     * Returns the text of the first barcode found in the bitmap, or null.
     */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader()
                    .decode(binary, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE))
                    .getText();
        } catch (ReaderException e) {
            Log.d(TAG, "No barcode in the picture");
            return null;
        }
    }
}
