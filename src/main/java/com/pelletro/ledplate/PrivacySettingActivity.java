/*
 * Privacy settings screen: a three-row list whose first row toggles personalised ad
 * recommendations, stored as the "isGeXingHua" boolean in the shared "save" preferences. The
 * adapter reads that flag into personalizedEnabled each time row 0 is built. The toggle's
 * listeners flip the flag, commit it and call notifyDataSetChanged, so the row is rebuilt from the
 * saved value. Row taps and the back button and back text are handled by listeners that receive
 * this activity.
 */
package com.pelletro.ledplate;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.main.ui.PrivacyBackClickListener;
import app.main.ui.PrivacyBackTextListener;
import app.main.ui.PrivacyItemClickListener;
import app.main.widget.ConfirmDialog;

public class PrivacySettingActivity extends AppCompatActivity {

    public ListView listView;
    public TextView title;
    public SharedPreferences preferences;
    /**
     * Boxed copy of the stored flag, filled when row 0 is built. Each of the three toggle
     * listeners compares or flips this value, so it is only meaningful after the list has drawn
     * its first row.
     */
    public Boolean personalizedEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_global_listview);
        preferences = this.getSharedPreferences("save", Activity.MODE_PRIVATE);
        ImageButton back_btn = findViewById(R.id.back_btn);
        TextView back_text = findViewById(R.id.back_text);
        ImageButton more_image = findViewById(R.id.more_image);
        ImageButton edit_image = findViewById(R.id.edit_image);
        TextView right_text = findViewById(R.id.right_text);
        title = findViewById(R.id.title_text);

        {
            back_btn.setVisibility(View.VISIBLE);
            back_text.setVisibility(View.VISIBLE);
            right_text.setVisibility(View.GONE);
            more_image.setVisibility(View.GONE);
            edit_image.setVisibility(View.GONE);
            back_btn.setImageResource(R.drawable.top_white_back);
            back_text.setText("返回");
            back_text.setTextColor(Color.WHITE);
            title.setText("隐私设置");
            title.setTextColor(Color.WHITE);
            title.setTextSize(20);
            back_btn.setOnClickListener(new PrivacyBackClickListener(this));
            back_text.setOnClickListener(new PrivacyBackTextListener(this));
        }

        // Lets the layout extend under a transparent status bar. The translucent flag is cleared,
        // the stable fullscreen layout flags are set, and drawing system bar backgrounds is
        // enabled, which setStatusBarColor needs in order to take effect.
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        // Stops the root view from padding itself for the status bar, so content starts at the top
        // of the screen.
        mChildView.setFitsSystemWindows(false);
        listView = findViewById(R.id.listView_privacy);
        listView.setAdapter(new PrivacyAdapter());
        listView.setOnItemClickListener(new PrivacyItemClickListener(this));
    }

    public class PrivacyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Fixed rows: 0 is the ad toggle, 1 the user agreement, 2 the privacy policy. Items
            // carry no objects or ids; rows are told apart by position only.
            return 3;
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
            // A fresh row is inflated on every call instead of reusing the passed-in view. Each
            // rebuild therefore starts from the layout's default visibilities and reads the
            // preference anew.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.custom_leftpic_textview, null);
            ImageView image = view.findViewById(R.id.top_image);
            image.setVisibility(View.GONE);
            TextView text = view.findViewById(R.id.text_view);
            ImageButton tog = view.findViewById(R.id.tog);
            tog.setVisibility(View.GONE);
            ImageButton radio = view.findViewById(R.id.radio);
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) text.getLayoutParams();
            // Converts 60dp to pixels with rounding. At density 2.75, 165 + 0.5 truncates to 165;
            // at density 1.5, 90.5 truncates to 90.
            layoutParams.height = (int)((getResources().getDisplayMetrics().density) * 60f + 0.5f);
            text.setLayoutParams(layoutParams);
            if (i == 0) {
                // The row view itself is disabled and the radio keeps its space but stays hidden,
                // so the toggle button is this row's only control.
                view.setEnabled(false);
                text.setText("个性化广告推荐");
                tog.setVisibility(View.VISIBLE);
                radio.setVisibility(View.INVISIBLE);
                // Defaults to true, so personalised ads count as on until the user turns them off.
                personalizedEnabled = preferences.getBoolean("isGeXingHua", true);
                tog.setSelected(personalizedEnabled);
                tog.setOnClickListener(new ToggleClickListener(this, tog));
            } else if (i==1) {
                text.setText("用户协议");
            } else if (i==2) {
                text.setText("隐私政策");
            }
            return view;
        }

        class ToggleClickListener implements View.OnClickListener {

            private final PrivacyAdapter adapter;
            private final ImageButton button;

            ToggleClickListener(PrivacyAdapter adapter, ImageButton button) {
                this.adapter = adapter;
                this.button = button;
            }

            @Override
            public void onClick(View view) {
                // The dialog is built on every tap but shown only in one branch. Its text reads as
                // a warning that turning the feature off keeps the number of ads the same but
                // lowers their relevance. Its buttons route to ConfirmListener and CancelListener
                // below.
                final ConfirmDialog dialog = new ConfirmDialog(PrivacySettingActivity.this);
                dialog.titleText = "温馨提示";
                dialog.messageText = "若您选择关闭此项功能，您看到的广告数量保持不变，但会降低广告相关度。";
                dialog.positiveText = "确定";
                dialog.positiveListener = new ConfirmListener(this, dialog);
                dialog.negativeText = "取消";
                dialog.negativeListener = new CancelListener(this, dialog);
                // turning personalised ads off asks for confirmation, turning them on does not
                if (personalizedEnabled) {
                    dialog.show();
                } else {
                    Boolean value = !personalizedEnabled;
                    button.setSelected(value);
                    // commit writes synchronously before the list is rebuilt. The rebuild of row 0
                    // then reloads personalizedEnabled from the stored value.
                    preferences.edit().putBoolean("isGeXingHua", value).commit();
                    adapter.notifyDataSetChanged();
                }
            }

            class ConfirmListener implements ConfirmDialog.PositiveListener {
                private final ToggleClickListener toggle;
                private final ConfirmDialog dialog;

                ConfirmListener(ToggleClickListener toggle, ConfirmDialog dialog) {
                    this.toggle = toggle;
                    this.dialog = dialog;
                }

                @Override
                public void onPositiveClick() {
                    // Confirming can only happen while the flag is true, so the stored value
                    // becomes false and the button is deselected. The rebuilt row then reads false
                    // back into personalizedEnabled.
                    Boolean value = !personalizedEnabled;
                    toggle.button.setSelected(value);
                    preferences.edit().putBoolean("isGeXingHua", value).commit();
                    adapter.notifyDataSetChanged();
                    dialog.cancel();
                }
            }

            class CancelListener implements ConfirmDialog.NegativeListener {
                private final ToggleClickListener toggle;
                private final ConfirmDialog dialog;

                CancelListener(ToggleClickListener toggle, ConfirmDialog dialog) {
                    this.toggle = toggle;
                    this.dialog = dialog;
                }

                @Override
                public void onNegativeClick() {
                    // Cancelling puts the button back to the unchanged flag and stores nothing.
                    toggle.button.setSelected(personalizedEnabled);
                    dialog.cancel();
                }
            }
        }
    }

}
