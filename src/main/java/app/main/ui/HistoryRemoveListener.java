package app.main.ui;

import com.pelletro.ledplate.SearchHistoryActivity;

/**
 * A history row's remove button (edit mode): deletes entry i like the delete button.
 */
public class HistoryRemoveListener extends HistoryDeleteListener {

    public HistoryRemoveListener(SearchHistoryActivity.HistoryAdapter adapter, int i) {
        super(adapter, i);
    }
}
