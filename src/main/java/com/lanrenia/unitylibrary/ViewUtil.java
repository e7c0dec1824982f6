/*
 * Detaches a view from the ViewGroup that holds it; the class has no state.
 */
package com.lanrenia.unitylibrary;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {

    /**
     * Takes the view out of its parent. A null or detached view is left alone.
     */
    public static void removeSelfFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
