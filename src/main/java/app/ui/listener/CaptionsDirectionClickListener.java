/*
 * Binds MarqueControls.Direction to the caption screen. Direction takes no suffix, so this arrow
 * writes the same direction key as the LED arrow.
 */
package app.ui.listener;

import android.widget.ImageView;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's direction arrow (MarqueControls.Direction).
 */
public class CaptionsDirectionClickListener extends MarqueControls.Direction {

    public CaptionsDirectionClickListener(MarqueCaptionsActivity activity, ImageView imgArrow) {
        super(activity.marqueeView, activity.preferences, imgArrow);
    }
}
