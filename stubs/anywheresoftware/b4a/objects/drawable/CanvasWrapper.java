// Stand-in for the B4A runtime's Canvas type: text measuring, and its Bitmap type.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Initialize only keeps the target's display metrics and draws nothing on the view, unlike the B4A
 * Canvas, which draws on a bitmap set as the view's background; only text measuring works.
 */
public class CanvasWrapper {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMetrics metrics;

    /** Measures for the target's screen; sizes are in the units of a label's text size. */
    public void Initialize(View target) {
        metrics = target.getResources().getDisplayMetrics();
    }

    private void font(Typeface typeface, float textSize) {
        paint.setTypeface(typeface);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics));
    }

    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        font(typeface, textSize);
        return paint.measureText(text);
    }

    public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
        font(typeface, textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public static class BitmapWrapper {
        private Bitmap bitmap;

        public Bitmap getObject() {
            return bitmap;
        }

        public void setObject(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
