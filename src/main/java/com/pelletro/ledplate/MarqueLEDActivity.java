/*
 * Runs the full-screen scrolling LED text display. It uses the same layout and settings panel as
 * the caption screen but its own unsuffixed keys in the shared "save" preferences. onCreate
 * restores text, color, size, speed, font, direction and background from those keys into the
 * MyMarqueView, then hands each control to an Led listener that receives this activity. The
 * background color controls are connected but hidden, leaving the background image list visible,
 * and the default background is a solid color. Edited text returns through onActivityResult under
 * request code 25228, and onResume calls initPaint and then startMarquee.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.LedArrowClickListener;
import app.ui.listener.LedBgColorItemListener;
import app.ui.listener.LedBgImageItemListener;
import app.ui.listener.LedDirectionClickListener;
import app.ui.listener.LedDoneClickListener;
import app.ui.listener.LedEditClickListener;
import app.ui.listener.LedFontItemListener;
import app.ui.listener.LedSpeedListener;
import app.ui.listener.LedTextColorItemListener;
import app.ui.listener.LedTextColorPickerListener;
import app.ui.listener.LedTextPaletteClickListener;
import app.ui.listener.LedTextPanelClickListener;
import app.ui.listener.LedTextSizeListener;

import com.bumptech.glide.Glide;
import com.cylloveghj.www.mycommon.BaseCommonActivity;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.pelletro.ledplate.Adapter.MyAdapter_color;
import com.pelletro.ledplate.Adapter.MyAdapter_gif;
import com.pelletro.ledplate.Adapter.MyAdapter_ziti;
import com.pelletro.ledplate.View.MyMarqueView;

public class MarqueLEDActivity extends BaseCommonActivity {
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
     * Custom text color area. It starts hidden, and the palette listener, which receives the
     * activity, can reach it through this public field.
     */
    public View textColorPanel;
    public ImageButton imageButton_text_more;
    /**
     * Background color panel, hidden in onCreate on this screen.
     */
    public View BG_View;
    /**
     * The same "save" file the caption screen uses. This screen's keys have no _Captions suffix,
     * except that the direction key is shared by both screens.
     */
    public SharedPreferences preferences;
    /**
     * Preset text colors for the color list. The first entry is also the default text color.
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
     * Font choices. Entry 0 stands for the system font, and any other entry is a font resource id.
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
     * Preset background colors. They are given to a list that is hidden on this screen.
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
     * Background drawables for the visible image list. bg_1 is the image fallback on this screen.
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
     * Hides the soft keyboard for the focused view. If no view has focus, nothing happens.
     */
    public static void hideKeyboard(MarqueLEDActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Handles only request code 25228, which differs from the caption screen's 25229, so each
     * screen receives only its own edits. The text is saved under "MarqueText" with a synchronous
     * commit.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 25228) {
            // If no Intent is returned, the shown and saved text stay unchanged.
            if (data == null) return;
            String stringExtra = data.getStringExtra("result");
            marqueeView.setText(stringExtra);
            // 保存文本字符串
            preferences.edit().putString("MarqueText", stringExtra).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        //获取上一个Activity传递过来的数据
        mode = getIntent().getIntExtra("MarqueTAG", 1);
        // Inflates the same layout as the caption screen. This must run before every findViewById
        // call below.
        setContentView(R.layout.activity_marque);


        //加载以前保存的参数
        preferences = this.getApplicationContext().getSharedPreferences("save", Context.MODE_PRIVATE);


        // 沉浸式
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The setSystemUiVisibility call further down replaces these flags, because it sets the
        // whole value rather than adding to it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup contentParent = findViewById(android.R.id.content);
        View contentChild = contentParent.getChildAt(0);
        // Lets the layout root draw under the transparent status bar. It relies on setContentView
        // having run.
        contentChild.setFitsSystemWindows(false);

        // 全屏并隐藏导航栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


        //textView，文本区
        marqueeView = findViewById(R.id.marqueeView);//绑定MyMarqueView
        // The escapes in the default text are UTF-16 surrogate pairs, and each pair forms one
        // character.
        marqueeView.setText(preferences.getString("MarqueText", "永远相信美好的事物即将发生！！！\uD83E\uDD14\uD83E\uDD14\uD83E\uDD14"));// 读取之前设置的字符串参数
        marqueeView.setTextColor(preferences.getInt("MarqueTextColor", 0xFFEA3223));//读取之前设置的文字颜色参数
        marqueeView.setTextSize(preferences.getInt("MarqueTextSize", 900));//读取之前设置的文字大小参数
        // Raw speed value, default 1600, passed with DEFAULT_MODE.
        marqueeView.setMode(DEFAULT_MODE, preferences.getInt("MarqueTextSpeed", 1600));//读取之前设置的模式和速度参数
        if (preferences.getInt("MarqueTextTypeface", 0) == 0) {//读取之前设置的字体参数
            marqueeView.setTypeface(Typeface.DEFAULT);
        } else {
            // A non-zero saved value is used as a font resource id from tus.
            Typeface typeface = ResourcesCompat.getFont(this, preferences.getInt("MarqueTextTypeface", 0));
            marqueeView.setTypeface(typeface);
        }
        // Shared direction key, default true.
        marqueeView.setTextDirection(preferences.getBoolean("MarqueTextDirection_isRight_To_Lefe", true));//读取之前的文本的滚动方向


        ImageView landscapeButton = findViewById(R.id.landscapeButton);
        //如果为第二种模式，则隐藏该按钮
        if (mode == 2) {
            // Only mode 2, read from the MarqueTAG extra with a default of 1, hides the landscape
            // button.
            landscapeButton.setVisibility(View.GONE);
        }


        //背景图片
        imgBackground = findViewById(R.id.imgBackground);
        //检查背景是颜色还是图片，若为颜色，默认使用最后一次设置的颜色
        if (preferences.getBoolean("MarqueBack_isColor", true)) {
            // On this screen the color flag defaults to true, so a first launch shows the solid
            // 0xFF2F2F2F background rather than an image.
            imgBackground.setBackgroundColor(preferences.getInt("MarqueBackColor", 0xFF2F2F2F));
        } else {
            // If the flag was saved as false but no image was saved, bg_1 is loaded.
            Glide.with(this).load(preferences.getInt("MarqueBackImg", R.drawable.bg_1)).into(imgBackground);
        }


        //文本区
        View textPanel = findViewById(R.id.textPanel);
        ScrollView layoutContent = findViewById(R.id.layoutContent);
        // The settings content starts collapsed. The panel and arrow listeners share the same
        // views to toggle it.
        layoutContent.setVisibility(View.GONE);
        ImageButton imageButton_arrow = findViewById(R.id.imageButton_arrow);
        //设置点击事件，点击箭头以展开或收起
        textPanel.setOnClickListener(new LedTextPanelClickListener(this, layoutContent, imageButton_arrow, textPanel));
        imageButton_arrow.setOnClickListener(new LedArrowClickListener(this, layoutContent, imageButton_arrow, textPanel));


        //点击编辑文本
        ImageButton imageButton_edit = findViewById(R.id.imageButton_edit);
        //跳转到编辑文本的Activity
        imageButton_edit.setOnClickListener(new LedEditClickListener(this));


        //文本编辑区域
        EditText editText = findViewById(R.id.editText);
        ImageButton imageButton_done = findViewById(R.id.imageButton_done);
        //点击"完成"按钮
        imageButton_done.setOnClickListener(new LedDoneClickListener(this, editText));


        //文本大小
        SeekBar seekBarSize = findViewById(R.id.seekBarSize);
        seekBarSize.setMin(100);
        seekBarSize.setMax(1000); // 设置SeeekBar的最大值
        // Range 100 to 1000. The saved size, default 900, is read from the same key the view uses.
        seekBarSize.setProgress(preferences.getInt("MarqueTextSize", 900));// 设置seekBar默认进度为之前设置的值。
        //textView文本大小监听
        seekBarSize.setOnSeekBarChangeListener(new LedTextSizeListener(this));


        //文本颜色
        //点击颜色列表的监听
        RecyclerView recyclerView = findViewById(R.id.recyclerView_color);
        // 创建一个支持滚动的线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // 将创建好的布局管理器设置给 RecyclerView
        recyclerView.setLayoutManager(layoutManager);
        // Text color list over textColors. Its listener receives the activity.
        MyAdapter_color myAdapter_color = new MyAdapter_color(this, textColors);
        recyclerView.setAdapter(myAdapter_color);
        myAdapter_color.listener = new LedTextColorItemListener(this);//显示实时效果


        //编辑文本颜色区域
        textColorPanel = findViewById(R.id.textColorPanel);
        textColorPanel.setVisibility(View.GONE);
        //点击‘调色盘’
        imageButton_text_more = findViewById(R.id.imageButton_text_more);
        imageButton_text_more.setOnClickListener(new LedTextPaletteClickListener(this));
        //提取相应的控件
        final ColorPicker cpColor = findViewById(R.id.cpColor);
        SVBar svBar = findViewById(R.id.svBar);
        OpacityBar opacityBar = findViewById(R.id.opacityBar);
        cpColor.addOpacityBar(opacityBar);//添加透明度选择器
        cpColor.addSVBar(svBar);//添加饱和度亮度选择条
        // Restores the saved text color before the change listener is registered.
        cpColor.setColor(preferences.getInt("MarqueTextColor", 0xFFEA3223));//读取之前的颜色
        cpColor.setOnColorChangedListener(new LedTextColorPickerListener(this));//显示实时效果


        //监听速度seekbar
        int now = 6 - preferences.getInt("MarqueTextSpeed", 1600) / 800;
        // Uses the same mapping as the caption screen, read from MarqueTextSpeed: 6 - speed / 800
        // with integer division, so 1600 gives 4 and 2400 gives 3.
        SeekBar seekBarText = findViewById(R.id.seekBarText);
        seekBarText.setMin(1);
        seekBarText.setMax(5);
        seekBarText.setProgress(now);
        seekBarText.setOnSeekBarChangeListener(new LedSpeedListener(this, now, 5));


        //方向箭头按钮
        ImageView imgArrow = findViewById(R.id.imgArrow);
        // Mirrors the shared saved direction, default true.
        imgArrow.setSelected(preferences.getBoolean("MarqueTextDirection_isRight_To_Lefe", true));//读取之前的状态信息
        imgArrow.setOnClickListener(new LedDirectionClickListener(this, imgArrow));


        //点击选择字体
        RecyclerView recyclerView_ZT = findViewById(R.id.recyclerView_ZT);
        LinearLayoutManager layoutManager_ZT = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_ZT.setLayoutManager(layoutManager_ZT);
        //字体选项的适配器
        MyAdapter_ziti myAdapter_ziti = new MyAdapter_ziti(this, tus);
        // Built from tus, so position 0 means the default typeface.
        recyclerView_ZT.setAdapter(myAdapter_ziti);
        //选择字体事件,显示实时效果
        myAdapter_ziti.listener = new LedFontItemListener(this);


        LinearLayout linearLayout = findViewById(R.id.linearLayout_bg);
        // Background color controls are hidden on this screen: this row, the color list, the color
        // panel and the row below it.
        linearLayout.setVisibility(View.GONE);

        //点击颜色列表的监听
        RecyclerView recyclerView_BG = findViewById(R.id.recyclerView_BG);
        recyclerView_BG.setVisibility(View.GONE);
        // 创建一个支持滚动的线性布局管理器
        LinearLayoutManager layoutManager_BG = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // 将创建好的布局管理器设置给 RecyclerView
        recyclerView_BG.setLayoutManager(layoutManager_BG);
        // The adapter and its listener are attached even though the list is hidden.
        MyAdapter_color myAdapter_BG = new MyAdapter_color(this, colors_bg);
        recyclerView_BG.setAdapter(myAdapter_BG);
        //显示实时效果
        myAdapter_BG.listener = new LedBgColorItemListener(this);


        //隐藏BG
        BG_View = findViewById(R.id.bg_view);
        // Hidden here, whereas the caption screen leaves it visible.
        BG_View.setVisibility(View.GONE);
        LinearLayout linearLayout_more_bg = findViewById(R.id.linearLayout_more_bg);
        linearLayout_more_bg.setVisibility(View.GONE);


        //点击gif列表的监听
        RecyclerView recycleViewImg = findViewById(R.id.recycleViewImg);
        LinearLayoutManager layoutManagerImg = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycleViewImg.setLayoutManager(layoutManagerImg);
        // Image list over id_bgs. It stays visible, so it is the background choice this screen
        // shows.
        MyAdapter_gif myAdapter_gif = new MyAdapter_gif(this, id_bgs);
        recycleViewImg.setAdapter(myAdapter_gif);
        //点击选择图片事件,显示实时效果
        myAdapter_gif.listener = new LedBgImageItemListener(this);

    }

    /**
     * Unlike the caption screen, calls initPaint before startMarquee on each resume, including the
     * first one after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (marqueeView != null) {
            marqueeView.initPaint();
            marqueeView.startMarquee();
        }
    }
}
