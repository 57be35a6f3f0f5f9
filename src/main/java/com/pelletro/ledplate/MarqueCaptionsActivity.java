/*
 * Runs the full-screen scrolling caption display and its settings panel. onCreate reads each saved
 * setting from the shared "save" preferences and applies it to the MyMarqueView and the
 * background. Caption keys end in _Captions, plus one direction key shared with the LED screen.
 * onCreate then connects the size and speed seek bars, the color lists, the two color pickers, the
 * font list and the background image list to listener objects, and every one of them receives this
 * activity. The views those listeners may need are held in public fields assigned during onCreate.
 * Edited text returns through onActivityResult under request code 25229, where it is shown and
 * saved, and onResume starts the scrolling.
 */
package com.pelletro.ledplate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.CaptionsArrowClickListener;
import app.ui.listener.CaptionsBgColorItemListener;
import app.ui.listener.CaptionsBgColorPickerListener;
import app.ui.listener.CaptionsBgImageItemListener;
import app.ui.listener.CaptionsBgPaletteClickListener;
import app.ui.listener.CaptionsDirectionClickListener;
import app.ui.listener.CaptionsDoneClickListener;
import app.ui.listener.CaptionsEditClickListener;
import app.ui.listener.CaptionsFontItemListener;
import app.ui.listener.CaptionsSpeedListener;
import app.ui.listener.CaptionsTextColorItemListener;
import app.ui.listener.CaptionsTextColorPickerListener;
import app.ui.listener.CaptionsTextPaletteClickListener;
import app.ui.listener.CaptionsTextPanelClickListener;
import app.ui.listener.CaptionsTextSizeListener;

import com.bumptech.glide.Glide;
import com.cylloveghj.www.mycommon.BaseCommonActivity;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.pelletro.ledplate.Adapter.MyAdapter_color;
import com.pelletro.ledplate.Adapter.MyAdapter_gif;
import com.pelletro.ledplate.Adapter.MyAdapter_ziti;
import com.pelletro.ledplate.View.MyMarqueView;

public class MarqueCaptionsActivity extends BaseCommonActivity {
    //文本滚动管理器
    public MyMarqueView marqueeView;
    //默认显示模式
    public static final int DEFAULT_MODE = 0;
    //背景图
    public ImageView imgBackground;
    //当前的模式
    public int mode;
    /**
     * Set to this activity in onCreate.
     */
    public Context context;
    public boolean editFlag;
    /**
     * Custom text color area. It starts hidden and is held in a public field, so the palette
     * listener, which receives the activity, can reach it.
     */
    public View textColorPanel;
    public ImageButton imageButton_text_more;
    /**
     * Background color area. Unlike on the LED screen, it is left at its layout visibility here.
     */
    public View BG_View;
    public ImageButton imageButton_bg_more;
    /**
     * The app-wide "save" file, shared with the LED screen. Caption settings use keys ending in
     * _Captions, but the scroll direction key has no suffix, so both screens read the same
     * direction.
     */
    public SharedPreferences preferences;
    /**
     * Preset text colors for the horizontal color list, as full-alpha ARGB ints. The first entry
     * is also the default text color when none is saved.
     */
    public int[] textColors = new int[]{
            0xFFEA3223,
            0xFFFFA500,
            0xFF6B8E23,
            0xFF1E90FF,
            0xFFFFE4E1,
            0xFF00FFFF,
            0xFFFF6A6A,
            0xFFFFFFFF,
            0xFFBF3EFF,
            0xFF8B0000,
    };
    /**
     * Font choices for the font list. Entry 0 stands for the system font: onCreate treats a saved
     * 0 as Typeface.DEFAULT and any other value as a font resource id.
     */
    public int[] tus = new int[]{
            0,
            R.font.ziti_1,
            R.font.ziti_2,
            R.font.ziti_3,
            R.font.ziti_4,
            R.font.ziti_5,
    };
    /**
     * Preset background colors. The first entry equals the fallback used when no background color
     * is saved.
     */
    public int[] colors_bg = new int[]{
            0xFF2F2F2F,
            0xFFFFDAB9,
            0xFFE6E6FA,
            0xFF2F4F4F,
            0xFFB0C4DE,
            0xFFFFFF00,
            0xFFFA8072,
            0xFFFF4500,
            0xFFFF00FF,
    };
    /**
     * Background drawables for the image list. bg_6 is the default background on this screen when
     * nothing is saved.
     */
    public int[] id_bgs = new int[]{
            R.drawable.bg_1,
            R.drawable.bg_2,
            R.drawable.bg_3,
            R.drawable.bg_4,
            R.drawable.bg_5,
            R.drawable.bg_6,
    };

    /**
     * Hides the soft keyboard for whichever view has focus. If no view has focus there is no
     * window token to pass, so nothing happens.
     */
    public static void hideKeyboard(MarqueCaptionsActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Handles only request code 25229, so the edit screen must be started with that code for its
     * text to arrive here. The result code is not checked. The returned "result" extra replaces
     * the shown text and is saved with commit, which writes synchronously before it returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 25229) {
            // If the edit screen closes without returning data, the current text and the saved
            // value stay unchanged.
            if (data == null) return;
            String stringExtra = data.getStringExtra("result");
            marqueeView.setText(stringExtra);
            // 保存文本字符串
            preferences.edit().putString("MarqueText_Captions", stringExtra).commit();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        //获取上一个Activity传递过来的数据
        mode = getIntent().getIntExtra("MarqueTAG", 1);
        // The layout must be inflated before any findViewById call and before the content child
        // lookup below.
        setContentView(R.layout.activity_marque);
        //加载以前保存的参数
        preferences = this.getApplicationContext().getSharedPreferences("save", Context.MODE_PRIVATE);


        // 沉浸式
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The later setSystemUiVisibility call replaces these layout flags with the fullscreen,
        // hide-navigation and immersive-sticky ones, because that method sets the whole flag value
        // rather than adding to it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup contentParent = findViewById(android.R.id.content);
        View contentChild = contentParent.getChildAt(0);
        // Same as on the home screen: this lets the layout root draw under the transparent status
        // bar, and it relies on setContentView having run.
        contentChild.setFitsSystemWindows(false);

        // 全屏并隐藏导航栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


        //textView，文本区
        marqueeView = findViewById(R.id.marqueeView);//绑定MyMarqueView
        // Each setting is read with a default that applies until something is saved under that
        // key. The keys must match the ones used when saving, or saved values are never picked up.
        marqueeView.setText(preferences.getString("MarqueText_Captions", "去尝试，去坚持，成就美好人生！！！"));// 读取之前设置的字符串参数
        marqueeView.setTextColor(preferences.getInt("MarqueTextColor_Captions", 0xFFEA3223));//读取之前设置的文字颜色参数
        // The default of 900 is also the size seek bar's starting position below, because both
        // read the same key.
        marqueeView.setTextSize(preferences.getInt("MarqueTextSize_Captions", 900));//读取之前设置的文字大小参数
        // Speed is stored as a raw value (default 1600) and passed together with DEFAULT_MODE. The
        // speed seek bar converts it to a position from 1 to 5.
        marqueeView.setMode(DEFAULT_MODE, preferences.getInt("MarqueTextSpeed_Captions", 1600));//读取之前设置的模式和速度参数
        if (preferences.getInt("MarqueTextTypeface_Captions", 0) == 0) {//读取之前设置的字体参数
            marqueeView.setTypeface(Typeface.DEFAULT);
        } else {
            // A non-zero saved value is used directly as a font resource id, which matches an
            // entry of tus.
            Typeface typeface = ResourcesCompat.getFont(this, preferences.getInt("MarqueTextTypeface_Captions", 0));
            marqueeView.setTypeface(typeface);
        }
        // Defaults to true. The key is shared with the LED screen.
        marqueeView.setTextDirection(preferences.getBoolean("MarqueTextDirection_isRight_To_Lefe", true));//读取之前的文本的滚动方向


        ImageView landscapeButton = findViewById(R.id.landscapeButton);
        //如果为第二种模式，则隐藏该按钮
        if (mode == 2) {
            // mode comes from the MarqueTAG extra and defaults to 1 when the caller sets none.
            // Only mode 2 hides the landscape button.
            landscapeButton.setVisibility(View.GONE);
        }


        //背景图片
        imgBackground = findViewById(R.id.imgBackground);
        //检查背景是颜色还是图片，若为颜色，默认使用最后一次设置的颜色
        if (preferences.getBoolean("MarqueBack_isColor_Captions", false)) {
            // The background is a solid color only when the flag was saved as true. With no saved
            // flag, this screen shows an image.
            imgBackground.setBackgroundColor(preferences.getInt("MarqueBackColor_Captions", 0xFF2F2F2F));
        } else {
            // The saved value is a drawable id loaded by Glide, with bg_6 as the fallback.
            Glide.with(this).load(preferences.getInt("MarqueBackImg_Captions", R.drawable.bg_6)).into(imgBackground);
        }


        //文本区
        View textPanel = findViewById(R.id.textPanel);
        ScrollView layoutContent = findViewById(R.id.layoutContent);
        // The settings content starts collapsed. The panel listener and the arrow listener receive
        // the same three views to expand or collapse it.
        layoutContent.setVisibility(View.GONE);
        ImageButton imageButton_arrow = findViewById(R.id.imageButton_arrow);
        //设置点击事件，点击箭头以展开或收起
        textPanel.setOnClickListener(new CaptionsTextPanelClickListener(this, layoutContent, imageButton_arrow, textPanel));
        imageButton_arrow.setOnClickListener(new CaptionsArrowClickListener(this, layoutContent, imageButton_arrow, textPanel));


        //点击编辑文本
        ImageButton imageButton_edit = findViewById(R.id.imageButton_edit);
        //跳转到编辑文本的Activity
        imageButton_edit.setOnClickListener(new CaptionsEditClickListener(this));


        //文本编辑区域
        EditText editText = findViewById(R.id.editText);
        // The done listener receives both the activity and the editText view.
        ImageButton imageButton_done = findViewById(R.id.imageButton_done);
        //点击"完成"按钮
        imageButton_done.setOnClickListener(new CaptionsDoneClickListener(this, editText));


        //文本大小
        SeekBar seekBarSize = findViewById(R.id.seekBarSize);
        // Restricts text size to the range 100 to 1000. The progress is restored from the same key
        // as the view, so the bar and the text start in agreement.
        seekBarSize.setMin(100);
        seekBarSize.setMax(1000); // 设置SeeekBar的最大值
        seekBarSize.setProgress(preferences.getInt("MarqueTextSize_Captions", 900));// 设置seekBar默认进度为之前设置的值。
        //textView文本大小监听
        seekBarSize.setOnSeekBarChangeListener(new CaptionsTextSizeListener(this));


        //文本颜色
        //点击颜色列表的监听
        RecyclerView recyclerView = findViewById(R.id.recyclerView_color);
        // 创建一个支持滚动的线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // 将创建好的布局管理器设置给 RecyclerView
        recyclerView.setLayoutManager(layoutManager);
        // Color list adapter over textColors. Its listener is assigned after the adapter is
        // attached and receives the activity.
        MyAdapter_color myAdapter_color = new MyAdapter_color(this, textColors);
        recyclerView.setAdapter(myAdapter_color);
        myAdapter_color.listener = new CaptionsTextColorItemListener(this);//显示实时效果


        //编辑文本颜色区域
        textColorPanel = findViewById(R.id.textColorPanel);
        // Starts hidden; it is reached later only through the palette button's listener.
        textColorPanel.setVisibility(View.GONE);
        //点击‘调色盘’
        imageButton_text_more = findViewById(R.id.imageButton_text_more);
        imageButton_text_more.setOnClickListener(new CaptionsTextPaletteClickListener(this));
        //提取相应的控件
        final ColorPicker cpColor = findViewById(R.id.cpColor);
        SVBar svBar = findViewById(R.id.svBar);
        OpacityBar opacityBar = findViewById(R.id.opacityBar);
        cpColor.addOpacityBar(opacityBar);//添加透明度选择器
        cpColor.addSVBar(svBar);//添加饱和度亮度选择条
        // Restores the saved text color. The change listener is registered only on the next line,
        // so this first setColor runs with no listener attached.
        cpColor.setColor(preferences.getInt("MarqueTextColor_Captions", 0xFFEA3223));//读取之前的颜色
        cpColor.setOnColorChangedListener(new CaptionsTextColorPickerListener(this));//显示实时效果


        //监听速度seekbar
        int now = 6 - preferences.getInt("MarqueTextSpeed_Captions", 1600) / 800;
        // The position comes from 6 - speed / 800 with integer division: the default 1600 gives 6
        // - 2 = 4, 800 gives 5, and 4000 gives 1, so a smaller stored value shows as a higher
        // position. The listener gets the starting position and the maximum of 5.
        SeekBar seekBarText = findViewById(R.id.seekBarText);
        seekBarText.setMin(1);
        seekBarText.setMax(5);
        seekBarText.setProgress(now);
        seekBarText.setOnSeekBarChangeListener(new CaptionsSpeedListener(this, now, 5));


        //方向箭头按钮
        ImageView imgArrow = findViewById(R.id.imgArrow);
        // The arrow's selected state mirrors the saved direction flag, which defaults to true.
        imgArrow.setSelected(preferences.getBoolean("MarqueTextDirection_isRight_To_Lefe", true));//读取之前的状态信息
        imgArrow.setOnClickListener(new CaptionsDirectionClickListener(this, imgArrow));


        //点击选择字体
        RecyclerView recyclerView_ZT = findViewById(R.id.recyclerView_ZT);
        LinearLayoutManager layoutManager_ZT = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_ZT.setLayoutManager(layoutManager_ZT);
        //字体选项的适配器
        MyAdapter_ziti myAdapter_ziti = new MyAdapter_ziti(this, tus);
        // The font list is built from tus, so position 0 is the default typeface.
        recyclerView_ZT.setAdapter(myAdapter_ziti);
        //选择字体事件,显示实时效果
        myAdapter_ziti.listener = new CaptionsFontItemListener(this);


        //点击颜色列表的监听
        RecyclerView recyclerView_BG = findViewById(R.id.recyclerView_BG);
        // 创建一个支持滚动的线性布局管理器
        LinearLayoutManager layoutManager_BG = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // 将创建好的布局管理器设置给 RecyclerView
        recyclerView_BG.setLayoutManager(layoutManager_BG);
        // Uses the same adapter class as the text color list, here over colors_bg and with a
        // background listener.
        MyAdapter_color myAdapter_BG = new MyAdapter_color(this, colors_bg);
        recyclerView_BG.setAdapter(myAdapter_BG);
        //显示实时效果
        myAdapter_BG.listener = new CaptionsBgColorItemListener(this);


        // Background color panel, kept in a field. It is not hidden on this screen.
        BG_View = findViewById(R.id.bg_view);
        //点击“调色”图标
        imageButton_bg_more = findViewById(R.id.imageButton_bg_more);
        // The palette button's listener receives only the activity.
        imageButton_bg_more.setOnClickListener(new CaptionsBgPaletteClickListener(this));


        //点击更改背景颜色
        //提取相应的控件
        final ColorPicker picker = findViewById(R.id.picker_bg);
        SVBar svBar_BG = findViewById(R.id.svBar_BG);
        OpacityBar opacityBar_BG = findViewById(R.id.opacityBar_BG);
        picker.addOpacityBar(opacityBar_BG);//添加透明度选择器
        picker.addSVBar(svBar_BG);//添加饱和度亮度选择条
        // Restores the saved background color, whose fallback equals colors_bg[0], before the
        // change listener is attached.
        picker.setColor(preferences.getInt("MarqueBackColor_Captions", 0xFF2F2F2F));//读取之前的颜色
        picker.setOnColorChangedListener(new CaptionsBgColorPickerListener(this));//显示实时效果


        //点击gif列表的监听
        RecyclerView recycleViewImg = findViewById(R.id.recycleViewImg);
        LinearLayoutManager layoutManagerImg = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycleViewImg.setLayoutManager(layoutManagerImg);
        // Image list over id_bgs. A tap on an item goes to the background image listener.
        MyAdapter_gif myAdapter_gif = new MyAdapter_gif(this, id_bgs);
        recycleViewImg.setAdapter(myAdapter_gif);
        //点击选择图片事件,显示实时效果
        myAdapter_gif.listener = new CaptionsBgImageItemListener(this);

    }

    /**
     * Starts scrolling on each resume, including the first one right after onCreate. The null
     * check skips the call if marqueeView was never bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (marqueeView != null) {
            marqueeView.startMarquee();
        }
    }
}
