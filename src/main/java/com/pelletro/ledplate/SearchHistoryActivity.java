/*
 * History screen: loads the saved search strings from the HistoryStore singleton into history and
 * lists one row per entry. Tapping an entry returns it to the calling activity as the "result"
 * extra with RESULT_OK and closes the screen. The "edit" label in the title bar is wired to a
 * listener that receives this activity and the label. editMode decides whether rows show the
 * remove/move controls or the delete button, and those row listeners receive the adapter and the
 * row position.
 */
package com.pelletro.ledplate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.main.ui.HistoryDeleteListener;
import app.main.ui.HistoryEditToggleListener;
import app.main.ui.HistoryMoveListener;
import app.main.ui.HistoryRemoveListener;
import app.main.ui.SearchBackClickListener;
import app.main.ui.SearchBackTextListener;
import app.main.ui.history.HistoryStore;

import java.util.List;

public class SearchHistoryActivity extends AppCompatActivity {

    public TextView titleView;
    public Context context;
    /**
     * Supplies both the row count and each row's text, so a change to this list appears only after
     * the adapter is notified.
     */
    public List<String> history;
    /**
     * Read on every getView call, so a change takes effect only when the list redraws its rows.
     */
    public boolean editMode;
    public static final int DEFAULT_MODE = 0;
    public HistoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_history_listview);
        context = SearchHistoryActivity.this;
        Window window = this.getWindow();
        // Same status bar handling as the other screens: content is laid out under a transparent
        // status bar, and the root view does not pad for it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        mChildView.setFitsSystemWindows(false);
        ImageButton back_btn = findViewById(R.id.back_btn);
        TextView back_text = findViewById(R.id.back_text);
        ImageButton more_image = findViewById(R.id.more_image);
        ImageButton edit_image = findViewById(R.id.edit_image);
        TextView right_text = findViewById(R.id.right_text);
        titleView = findViewById(R.id.title_text);

        {
            back_btn.setVisibility(View.VISIBLE);
            back_text.setVisibility(View.VISIBLE);
            right_text.setVisibility(View.VISIBLE);
            right_text.setText("编辑");
            right_text.setTextSize(18);
            right_text.setPadding(0, 0, 50, 0);
            more_image.setVisibility(View.GONE);
            edit_image.setVisibility(View.GONE);
            back_btn.setImageResource(R.drawable.top_white_back);
            back_text.setText("返回");
            back_text.setTextColor(Color.WHITE);
            titleView.setText("历史记录");
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(20);
            back_btn.setOnClickListener(new SearchBackClickListener(this));
            back_text.setOnClickListener(new SearchBackTextListener(this));
            right_text.setOnClickListener(new HistoryEditToggleListener(this, right_text));
        }

        HistoryStore store = HistoryStore.getInstance(this);
        history = store.getHistory();
        ListView listView = findViewById(R.id.listView_history);
        adapter = new HistoryAdapter();
        listView.setAdapter(adapter);
    }

    public class HistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return history.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a new row, so listeners set for the other mode never linger on a
            // reused view.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.custom_history_textview, null);
            TextView textView = view.findViewById(R.id.textView);
            ImageView delText = view.findViewById(R.id.delImageView);
            LinearLayout layout = view.findViewById(R.id.layout);
            Button removeButton = view.findViewById(R.id.remove);
            Button moveButton = view.findViewById(R.id.move);
            ImageButton delButton = view.findViewById(R.id.deleteButton);

            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) textView.getLayoutParams();
            // 60dp in pixels, rounded: density 3.0 gives 180 + 0.5 = 180.5, which is cast to 180.
            layoutParams.height = (int)((context.getResources().getDisplayMetrics().density) * 60f + 0.5f);
            textView.setLayoutParams(layoutParams);
            textView.setText(history.get(i));
            // The lambda captures the position and reads history at click time. It returns
            // whatever string is at that index when the row is tapped.
            textView.setOnClickListener(v -> { setResult(RESULT_OK, new Intent().putExtra("result", history.get(i))); finish(); });
            if (editMode) {
                layout.setVisibility(View.VISIBLE);
                // Only the edit-mode controls get listeners in this branch; the delete button has
                // none while editing.
                removeButton.setOnClickListener(new HistoryRemoveListener(this, i));
                moveButton.setOnClickListener(new HistoryMoveListener(this, i));
            } else {
                layout.setVisibility(View.GONE);
                delButton.setOnClickListener(new HistoryDeleteListener(this, i));
            }
            // Rows alternate in colour. Even positions get white at alpha 0x11 (17 of 255, about
            // 7%) over the list background, and odd positions get an opaque dark colour.
            if (i%2==0) {
                view.setBackgroundColor(0x11FFFFFF);
            } else {
                view.setBackgroundColor(0xFF1C1B19);
            }
            return view;
        }

    }

}
