// Stands in for Banner's BannerConfig (com.youth.banner), which no registry here serves: the
// constants the app passes to Banner.
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    /** Banner style: a row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: the dots centred along the bottom. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}
