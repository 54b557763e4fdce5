// Stand-in for the badge library's Badger: lays a badge over an ImageView's drawable.
package berlin.volders.badger;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

public final class Badger {

    private Badger() {
    }

    /**
     * With a factory, installs a new badge over the view's image (replacing one installed before)
     * and returns it. With a null factory, returns the badge already installed, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Badge> T sett(ImageView view, BadgeFactory<T> factory) {
        Drawable drawable = view.getDrawable();
        Badged badged = drawable instanceof Badged ? (Badged) drawable : null;
        if (factory == null) {
            return badged == null ? null : (T) badged.badge;
        }
        Drawable image = badged == null ? drawable : badged.image;
        T badge = factory.createBadge();
        view.setImageDrawable(new Badged(image, badge));
        return badge;
    }

    /**
     * The view's image with the badge on top, both drawn over the same bounds.
     */
    private static final class Badged extends LayerDrawable {

        final Drawable image;
        final Badge badge;

        Badged(Drawable image, Badge badge) {
            super(image == null ? new Drawable[]{badge} : new Drawable[]{image, badge});
            this.image = image;
            this.badge = badge;
        }
    }
}
