package app.main.ui;

import android.view.View;

import com.pelletro.ledplate.SearchHistoryActivity;

import app.main.ui.history.HistoryStore;

/**
 * A history row's delete button (outside edit mode): deletes entry i from the store and redraws
 * the rows.
 */
public class HistoryDeleteListener implements View.OnClickListener {

    public SearchHistoryActivity.HistoryAdapter adapter;
    public int i;

    public HistoryDeleteListener(SearchHistoryActivity.HistoryAdapter adapter, int i) {
        this.adapter = adapter;
        this.i = i;
    }

    @Override
    public void onClick(View view) {
        HistoryStore.getInstance(view.getContext()).remove(i);
        adapter.notifyDataSetChanged();
    }
}
