// Stand-in for the badge library's Badge: a drawable that Badger lays over an ImageView's image.
package berlin.volders.badger;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class Badge extends Drawable {

    protected final BadgeShape shape;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Badge(BadgeShape shape) {
        this.shape = shape;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
