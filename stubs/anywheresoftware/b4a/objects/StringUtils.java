// Stand-in for the B4A StringUtils library.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    /** The height of text laid out in the label's width, font and line spacing. */
    public int MeasureMultilineTextHeight(TextView label, String text) {
        int width = Math.max(0, label.getLayoutParams().width - label.getPaddingLeft() - label.getPaddingRight());
        return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width)
                .setLineSpacing(label.getLineSpacingExtra(), label.getLineSpacingMultiplier())
                .setIncludePad(label.getIncludeFontPadding()).build().getHeight();
    }
}
