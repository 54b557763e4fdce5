// Stand-in for the badge library's BadgeShape: where in the drawable's bounds a badge sits.
package berlin.volders.badger;

import android.graphics.Rect;
import android.view.Gravity;

public final class BadgeShape {

    private final float scale;
    private final int gravity;

    private BadgeShape(float scale, int gravity) {
        this.scale = scale;
        this.gravity = gravity;
    }

    /**
     * A circle whose diameter is scale times the shorter side of the bounds, placed by gravity.
     */
    public static BadgeShape circle(float scale, int gravity) {
        return new BadgeShape(scale, gravity);
    }

    /**
     * Writes into out the square that the circle fills within bounds.
     */
    void getSquare(Rect bounds, int layoutDirection, Rect out) {
        int size = Math.round(Math.min(bounds.width(), bounds.height()) * scale);
        Gravity.apply(gravity, size, size, bounds, out, layoutDirection);
    }
}
