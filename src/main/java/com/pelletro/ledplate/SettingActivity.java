/*
 * Settings screen with a fixed three-row menu (rate, feedback, privacy settings), whose row taps
 * go to a listener that receives this activity. sendFeedback is a static helper that takes the
 * activity and checks whether any network reports a connected state. If one does, it opens an
 * email app addressed for feedback. If none does, or connectivity information is unavailable, it
 * shows a dialog with the address and a copy button.
 */
package com.pelletro.ledplate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.main.ui.CancelEmailDialogListener;
import app.main.ui.CopyEmailListener;
import app.main.ui.SettingBackClickListener;
import app.main.ui.SettingBackTextListener;
import app.main.ui.SettingItemClickListener;
import app.main.widget.ConfirmDialog;

public class SettingActivity extends AppCompatActivity {

    public TextView titleView;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_setting_listview);
        // Draws the layout under a transparent status bar. The window flags are adjusted so the
        // bar colour can be set, and the root view stops reserving space for the bar.
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        mChildView.setFitsSystemWindows(false);
        ImageButton back_btn = findViewById(R.id.back_btn);
        TextView back_text =  findViewById(R.id.back_text);
        ImageButton more_image = findViewById(R.id.more_image);
        ImageButton edit_image = findViewById(R.id.edit_image);
        TextView right_text = findViewById(R.id.right_text);
        titleView = findViewById(R.id.title_text);
        titleView.setTextSize(20);
        {
            back_btn.setVisibility(View.VISIBLE);
            back_text.setVisibility(View.VISIBLE);
            right_text.setVisibility(View.GONE);
            more_image.setVisibility(View.GONE);
            edit_image.setVisibility(View.GONE);
            back_btn.setImageResource(R.drawable.top_white_back);
            back_text.setText(getString(R.string.back));
            titleView.setText(getString(R.string.setting));
            back_btn.setOnClickListener(new SettingBackClickListener(this));
            back_text.setOnClickListener(new SettingBackTextListener(this));
        }
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new MenuAdapter());
        listView.setOnItemClickListener(new SettingItemClickListener(this));
    }

    public static void sendFeedback(SettingActivity settingActivit) {
        // 有网络时打开邮箱应用发送反馈，否则弹窗显示邮箱地址供复制
        ConnectivityManager cm = (ConnectivityManager) settingActivit.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stays false when the connectivity service or its network list is unavailable, which
        // sends the user to the dialog branch.
        boolean connected = false;
        int i = 0;
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                i = 0;
                // Stops at the first network whose state is CONNECTED. With states [DISCONNECTED,
                // CONNECTED], i ends at 1 and connected is true; if none match, i reaches
                // info.length and connected stays false.
                while (i < info.length) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                    i++;
                }
            }
        }
        if (connected) {
            // ACTION_SENDTO with a mailto URI limits the matching apps to email clients.
            Intent email = new Intent(Intent.ACTION_SENDTO);
            String uri = "mailto:" + "feedback@mail.example";
            email.setData(Uri.parse(uri));
            // The subject is "Feedback-" followed by the app_name string resource. The body
            // prefills a feedback label and an app-market line for the user to complete.
            String subject = "Feedback-" + settingActivit.getString(com.qq.e.R.string.app_name);
            email.putExtra(Intent.EXTRA_SUBJECT, subject);
            String content = "意见反馈：\n应用市场: ";
            email.putExtra(Intent.EXTRA_TEXT, content);
            // If no installed app handles the intent, startActivity throws
            // ActivityNotFoundException, and a short toast saying no email app is installed is
            // shown instead of crashing.
            try {
                settingActivit.startActivity(email);
            } catch (ActivityNotFoundException activityNotFoundException) {
                Toast.makeText(settingActivit, "您没有安装任何邮箱应用", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Offline path: the dialog shows the address as its message, with copy and cancel
            // buttons whose listeners receive the activity.
            ConfirmDialog dialog = new ConfirmDialog(settingActivit);
            dialog.titleText = "邮箱";
            dialog.messageText = "feedback@mail.example";
            dialog.positiveText = "复制";
            dialog.positiveListener = new CopyEmailListener(settingActivit);
            dialog.negativeText = "取消";
            dialog.negativeListener = new CancelEmailDialogListener(settingActivit, dialog);
            dialog.show();
        }
    }

    public class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Fixed menu length. Positions 0 and 1 use string resources, and any other position
            // gets the hard-coded privacy-settings label.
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
            // A new row is inflated for every position, ignoring the passed-in view.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.custom_setting_textview, null);
            TextView textView = view.findViewById(R.id.textView);
            ImageView imageView = view.findViewById(R.id.delImageView);
            ImageButton image = view.findViewById(R.id.right_image);
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) textView.getLayoutParams();
            // 60dp converted to pixels and rounded: density 2.0 gives 120 + 0.5 = 120.5, which is
            // cast to 120.
            layoutParams.height = (int)((getResources().getDisplayMetrics().density) * 60f + 0.5f);
            textView.setLayoutParams(layoutParams);
            if (i==0) {
                textView.setText(getString(R.string.rate));
            } else if (i==1) {
                textView.setText(getString(R.string.feedback));
            } else {
                textView.setText("隐私设置");
            }
            return view;
        }
    }
}
