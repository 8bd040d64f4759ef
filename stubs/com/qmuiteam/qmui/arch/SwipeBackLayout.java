// Stand-in for QMUI's arch module, which no registry here serves: the layout the app looks for
// and its switch; nothing here swipes.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    private boolean enableSwipeBack = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /**
     * The flag is stored but never read, unlike QMUI, where it turns edge swiping on or off.
     */
    public void setEnableSwipeBack(boolean enableSwipeBack) {
        this.enableSwipeBack = enableSwipeBack;
    }
}
