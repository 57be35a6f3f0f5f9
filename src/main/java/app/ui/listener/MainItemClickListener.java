package app.ui.listener;

import android.content.Context;

import common.ui.listeners.MenuClickHandler;

/**
 * The name MainActivity gives the home tile listener; it is the MenuClickHandler LightAdapter reads.
 */
public class MainItemClickListener extends MenuClickHandler {

    public MainItemClickListener(Context context) {
        super(context);
    }
}
