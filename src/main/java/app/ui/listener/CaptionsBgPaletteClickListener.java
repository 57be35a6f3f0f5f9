package app.ui.listener;

import com.pelletro.ledplate.MarqueCaptionsActivity;

/**
 * The caption screen's background palette button: shows or hides the background picker (MarqueControls.Toggle).
 */
public class CaptionsBgPaletteClickListener extends MarqueControls.Toggle {

    public CaptionsBgPaletteClickListener(MarqueCaptionsActivity activity) {
        super(activity.BG_View, activity.imageButton_bg_more);
    }
}
