package app.ui.listener;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.pelletro.ledplate.MarqueLEDActivity;

/**
 * The LED screen's panel arrow: folds or unfolds the settings panel (MarqueControls.Toggle).
 */
public class LedArrowClickListener extends MarqueControls.Toggle {

    public LedArrowClickListener(MarqueLEDActivity activity, ScrollView layoutContent, ImageButton imageButton_arrow, View textPanel) {
        super(layoutContent, imageButton_arrow);
    }
}
