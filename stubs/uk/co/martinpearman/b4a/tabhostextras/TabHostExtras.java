// Stand-in for the TabHostExtras add-on library: paddings and the height of a TabHost's tabs.
package uk.co.martinpearman.b4a.tabhostextras;

import android.view.View.MeasureSpec;
import android.widget.TabHost;
import android.widget.TabWidget;

public class TabHostExtras {
    public static void setTabHostPadding(TabHost tabHost, int left, int top, int right, int bottom) {
        tabHost.setPadding(left, top, right, bottom);
    }

    public static void setTabContentViewPadding(TabHost tabHost, int left, int top, int right, int bottom) {
        tabHost.getTabContentView().setPadding(left, top, right, bottom);
    }

    /** The height the tabs take, known before any layout pass. */
    public static int getTabHeight(TabHost tabHost) {
        TabWidget tabs = tabHost.getTabWidget();
        tabs.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return tabs.getMeasuredHeight();
    }
}
