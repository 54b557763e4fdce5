// Stand-in for the badge library's CountBadge: a number drawn in a filled circle.
package berlin.volders.badger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.graphics.drawable.DrawableCompat;

public class CountBadge extends Badge {

    private final int backgroundColor;
    private final int textColor;
    private final Rect square = new Rect();
    private int count;

    CountBadge(BadgeShape shape, int backgroundColor, int textColor) {
        super(shape);
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCount(int count) {
        this.count = count;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        shape.getSquare(getBounds(), DrawableCompat.getLayoutDirection(this), square);
        float radius = square.width() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawCircle(square.exactCenterX(), square.exactCenterY(), radius, paint);
        paint.setColor(textColor);
        paint.setTextSize(radius);
        // Centres the text vertically on the circle's centre.
        float baseline = square.exactCenterY() - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(String.valueOf(count), square.exactCenterX(), baseline, paint);
    }

    public static class Factory implements BadgeFactory<CountBadge> {

        private final BadgeShape shape;
        private final int backgroundColor;
        private final int textColor;

        public Factory(BadgeShape shape, int backgroundColor, int textColor) {
            this.shape = shape;
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
        }

        @Override
        public CountBadge createBadge() {
            return new CountBadge(shape, backgroundColor, textColor);
        }
    }
}
