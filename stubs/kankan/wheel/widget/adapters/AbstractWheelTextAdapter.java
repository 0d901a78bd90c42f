// Stand-in for the android-wheel library's text adapter, written from its callers in this project:
// it gives the wheel the count and text of its items, and the colour and size to draw them in.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.graphics.Color;

public abstract class AbstractWheelTextAdapter {
    protected final Context context;
    private int textColor = Color.DKGRAY;
    private int textSize = 18;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /** A Typeface style (Typeface.NORMAL, BOLD...). */
    protected int getTextStyle() {
        return 0;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** The text size in scaled pixels. */
    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public CharSequence getText(int index) {
        return getItemText(index);
    }

    public int getStyle() {
        return getTextStyle();
    }
}
