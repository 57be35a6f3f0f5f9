package app.main.ui;

import android.view.View;

import com.pelletro.ledplate.SearchHistoryActivity;

import app.main.ui.history.HistoryStore;

/**
 * A history row's move button (edit mode): puts entry i first in the store and redraws the rows.
 */
public class HistoryMoveListener implements View.OnClickListener {

    public SearchHistoryActivity.HistoryAdapter adapter;
    public int i;

    public HistoryMoveListener(SearchHistoryActivity.HistoryAdapter adapter, int i) {
        this.adapter = adapter;
        this.i = i;
    }

    @Override
    public void onClick(View view) {
        HistoryStore.getInstance(view.getContext()).moveToFirst(i);
        adapter.notifyDataSetChanged();
    }
}
