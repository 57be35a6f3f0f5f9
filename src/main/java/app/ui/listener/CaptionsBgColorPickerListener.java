/*
 * Uses the same BgColor wiring with the "_Captions" suffix. Picker colours go straight to
 * onColorChanged, and only onItemClick reads colors_bg.
 */
package app.ui.listener;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's background colour picker (MarqueControls.BgColor).
 */
public class CaptionsBgColorPickerListener extends MarqueControls.BgColor {

    public CaptionsBgColorPickerListener(MarqueCaptionsActivity activity) {
        super(activity.marqueeView, activity.preferences, "_Captions", activity.imgBackground, activity.colors_bg);
    }
}
