/*
 * Binds MarqueControls.Direction to the LED screen. Each tap flips imgArrow's selected state, and
 * that state is the direction stored.
 */
package app.ui.listener;

import android.widget.ImageView;

import com.pelletro.ledplate.MarqueLEDActivity;

/**
 * The LED screen's direction arrow (MarqueControls.Direction).
 */
public class LedDirectionClickListener extends MarqueControls.Direction {

    public LedDirectionClickListener(MarqueLEDActivity activity, ImageView imgArrow) {
        super(activity.marqueeView, activity.preferences, imgArrow);
    }
}
