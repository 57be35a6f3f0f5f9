/*
 * Shows either the user agreement or the privacy policy from bundled HTML assets inside a WebView,
 * chosen by the int extra TAG on the launching intent. onCreate reads that extra, lays the content
 * under a transparent status bar, trims a shared header layout down to a back button and title,
 * tints the back icon black and loads the matching page.
 */
package com.pelletro.ledplate;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import common.ui.listeners.BackButtonListener;
import common.ui.listeners.ReturnButtonListener;

public class YinsiActivity extends AppCompatActivity {

    public WebView webView;
    public int pageType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return);

        // 获取用户传过来的值 确定加载哪个页面
        // 1是用户协议  其他是隐私政策
        Intent getValue_intent=getIntent();
        // A missing extra defaults to 1, so a launch without TAG shows the user agreement; any
        // value other than 1 selects the privacy policy.
        pageType=getValue_intent.getIntExtra("TAG",1);

        setContentView(R.layout.activity_return);

        // 法界面和导航栏融为一体
        Window window=getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Laying out fullscreen and stable lets content extend behind the status bar, and the
        // system-bar-background flag is what lets setStatusBarColor take effect.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup contentView = findViewById(Window.ID_ANDROID_CONTENT);
        View rootView = contentView.getChildAt(0);
        // Stops the root view from adding padding for the status bar, so the layout actually
        // reaches under it.
        rootView.setFitsSystemWindows(false);

        ImageButton backButton = findViewById(R.id.button_back);
        TextView backText = findViewById(R.id.return_lmfw);
        ImageButton imagebutton_save1 = findViewById(R.id.imageButton_save1);
        ImageButton imagebutton_save2 = findViewById(R.id.imageButton_save2);
        TextView textview_save = findViewById(R.id.TextView_save);
        TextView title = findViewById(R.id.title_lmfw);
        title.setTextSize(20);

        // The layout also carries save controls and a text back link; only the icon back button
        // stays visible here.
        backButton.setVisibility(View.VISIBLE);
        backText.setVisibility(View.GONE);
        textview_save.setVisibility(View.GONE);
        imagebutton_save1.setVisibility(View.GONE);
        imagebutton_save2.setVisibility(View.GONE);

        if(pageType == 1) {
            title.setText("用户协议");
        } else {
            title.setText("隐私政策");
        }

        title.setTextColor(Color.BLACK);
        backText.setText("返回");
        backText.setTextColor(Color.BLACK);

        // 设置图片颜色
        Resources resource = getResources();
        Drawable drawable = resource.getDrawable(R.drawable.back3);
        // Wrapping makes the drawable tintable on older API levels before setTint recolors it
        // black.
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapDrawable, Color.BLACK);

        backButton.setImageDrawable(wrapDrawable);

        // 设置返回按钮监听
        backButton.setOnClickListener(new BackButtonListener(YinsiActivity.this));
        backText.setOnClickListener(new ReturnButtonListener(YinsiActivity.this));

        // 加载Html页面
        webView = findViewById(R.id.PrivacyWeb);
        // Uses the same pageType test as the title, so the heading and the loaded page always
        // match.
        if(pageType == 1) {
            webView.loadUrl("file:///android_asset/yonghuHtml.html");
        } else {
            webView.loadUrl("file:///android_asset/yinsiHtml.html");
        }
    }
}
