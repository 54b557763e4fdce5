/*
 * Shows one photo thumbnail in a list and forwards taps on it. The constructor binds the image
 * view, creates a class-wide Picasso instance if none exists yet, and reuses it. bind sizes a
 * square thumbnail from the screen width and loads the media URI into the view. It reports load
 * failures with the URI to Crashlytics and sets click and long-click handlers that pass the URI or
 * the position to the given listener.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.model.MediaView;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnMediaClickedListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PhotoMediaListHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.workorder_photo)
  ImageView photoMediaView;
  /**
   * Created by the first holder and held in a static field for later holders. It is built on the
   * application context, so it does not keep a single activity alive.
   */
  private static Picasso sharedPicasso;
  private Picasso picasso;
  /**
   * The context given to the constructor; bind uses it for the window service and as the Picasso
   * request tag.
   */
  private Context context;

  public PhotoMediaListHolder(View itemView, Context context) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.context = context;
    // All holders share one Picasso instance, whose listener reports every failed load and
    // its URI to Crashlytics.
    if (sharedPicasso == null) {
      sharedPicasso = new Picasso.Builder(context.getApplicationContext()).listener(new Picasso.Listener() {
      @Override
      public void onImageLoadFailed(Picasso picasso, final Uri uri, Exception exception) {
        exception.printStackTrace();
        Crashlytics.setString("URI", uri.toString());
        Crashlytics.log("Error loading image from uri " + uri.toString());
        Crashlytics.logException(exception);
      }
    }).build();
    }
    picasso = sharedPicasso;
  }

  public void bind(final MediaView mediaView, final OnMediaClickedListener onMediaClickedListener, final int position) {
    // Set the desired width and height here for the media
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    // The thumbnail side is a third of the display width, using integer division. A display 1080
    // pixels wide gives 360 by 360, and one 1081 pixels wide also gives 360.
    Display display = wm.getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    int width = size.x;
    try {
      // centerCrop fills the square and trims any overflow, and the broken-image drawable replaces
      // the picture on failure. Tagging by context lets requests for that context be paused or
      // cancelled together.
      picasso.load(mediaView.getPhotoUri())
          .error(R.drawable.ic_image_broken)
          .resize(width / 3, width / 3).centerCrop().tag(context)
          .into(photoMediaView, new Callback() {
            @Override
            public void onSuccess() {
              Log.e("Picasso", "succes");
            }

            @Override
            public void onError(Exception e) {
              Crashlytics.setString("URI", mediaView.getPhotoUri().toString());
              Crashlytics.log("Error loading image from uri " + mediaView.getPhotoUri().toString());
              Crashlytics
                  .logException(new Exception("Error loading image from uri "));
              Log.e("Picasso", "error");
            }
          });
    } catch (Exception e) {
      // Exceptions thrown while starting the request are caught here and the URI is logged, so the
      // click handlers below are still set.
      e.printStackTrace();
      Crashlytics.setString("URI", mediaView.getPhotoUri().toString());
      Crashlytics.log("Error loading image from uri " + mediaView.getPhotoUri().toString());
      Crashlytics
          .logException(new Exception("Error loading image from uri "));
    }
    // The handlers are set again on every bind and replace the previous ones, so a recycled view
    // reports its current media and position.
    photoMediaView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onMediaClickedListener.onMediaClicked(mediaView.getPhotoUri());
      }
    });
    photoMediaView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        onMediaClickedListener.onMediaLongClicked(position);
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
      }
    });
  }
}
