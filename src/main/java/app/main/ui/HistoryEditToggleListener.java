package app.main.ui;

import android.view.View;
import android.widget.TextView;

import com.pelletro.ledplate.SearchHistoryActivity;

/**
 * The history screen's 编辑 / 完成 label: switches edit mode, relabels itself and redraws the rows.
 */
public class HistoryEditToggleListener implements View.OnClickListener {

    public SearchHistoryActivity activity;
    public TextView rightText;

    public HistoryEditToggleListener(SearchHistoryActivity activity, TextView rightText) {
        this.activity = activity;
        this.rightText = rightText;
    }

    @Override
    public void onClick(View view) {
        activity.editMode = !activity.editMode;
        rightText.setText(activity.editMode ? "完成" : "编辑");
        activity.adapter.notifyDataSetChanged();
    }
}
