package common.ui.listeners;

import android.content.Context;

import com.pelletro.ledplate.Adapter.LightAdapter;

/**
 * Listener of the home grid's tiles: LightAdapter starts each tile's screen from its context.
 */
public class MenuClickHandler implements LightAdapter.OnMenuItemClickListener {
    public Context context;

    public MenuClickHandler(Context context) {
        this.context = context;
    }
}
