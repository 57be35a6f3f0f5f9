/*
 * Uses the same TextColor wiring. Picker colours reach onColorChanged directly, and textColors is
 * read only for list taps.
 */
package app.ui.listener;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's text colour picker (MarqueControls.TextColor).
 */
public class CaptionsTextColorPickerListener extends MarqueControls.TextColor {

    public CaptionsTextColorPickerListener(MarqueCaptionsActivity activity) {
        super(activity.marqueeView, activity.preferences, "_Captions", activity.textColors);
    }
}
