/*
 * Shows a full-brightness screen whose colour area either cycles through red, green and blue or
 * shows a static gradient, along with a slide-in side panel, a second panel with preset colours, a
 * colour picker, an on/off toggle and a speed bar. onCreate loads the "save" preferences before
 * initViews, which reads them. The keys SupportColor, IsOpenMoreColorSupport and MoreColorSpeed
 * set the starting picker colour, the toggle state, the bar position and the background mode. The
 * listener classes receive this activity and act on it through its public fields and its methods
 * toggleSidePanel, toggleMorePanel, startColorCycle, setStaticGradient and withAlpha.
 * colorAnimator is shared by startColorCycle, setStaticGradient and onDestroy.
 */
package com.pelletro.ledplate;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.AltColorButtonListener;
import com.app.ui.BrightnessSeekBarListener;
import com.app.ui.ColorAdapterListener;
import com.app.ui.ColorButtonListener;
import com.app.ui.ColorPickerListener;
import com.app.ui.CloseButtonListener;
import com.app.ui.MorePanelClickListener;
import com.app.ui.NoOpClickListener;
import com.app.ui.PanelButtonListener;
import com.app.ui.SettingsButtonListener;
import com.app.ui.SidePanelClickListener;
import com.app.ui.SupportToggleListener;

import com.cylloveghj.www.mycommon.BaseCommonActivity;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.pelletro.ledplate.Adapter.MyAdapter_color;

public class SupportToolActivity extends BaseCommonActivity {
    public static final int INITIAL_ZERO = 0;
    /**
     * Ten opaque ARGB colours shown in the horizontal list; the first one is also the fallback
     * whenever SupportColor has not been saved.
     */
    public int[] presetColors = {
        0xFFEA3223, 0xFFFFA500, 0xFF6B8E23, 0xFF1E90FF, 0xFFFFE4E1,
        0xFF00FFFF, 0xFFFF6A6A, 0xFFFFFFFF, 0xFFBF3EFF, 0xFF8B0000
    };
    
    public View colorView;
    public View sidePanel;
    public View morePanel;
    public View toggleLayer, hiddenPanel;
    public ImageButton panelButton, closeButton, settingsButton;
    public ImageView supportToggle;
    /**
     * Holds the running colour cycle so that setStaticGradient and onDestroy can cancel it; it
     * stays null until startColorCycle runs.
     */
    public ValueAnimator colorAnimator;
    public SharedPreferences prefs;
    /**
     * Both flags start true, but initViews calls both toggle methods with false, which leaves both
     * flags false once setup finishes.
     */
    public boolean sidePanelVisible = true;
    public boolean morePanelVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_tool);
        // Preferences come from the application context; startColorCycle reads this same field
        // again later.
        prefs = getApplicationContext().getSharedPreferences("save", Context.MODE_PRIVATE);
        setupWindow();
        initViews();
    }

    @Override
    public void onDestroy() {
        // The cycle repeats forever, so without this cancel its update listener would keep
        // repainting a view of a destroyed activity.
        if (colorAnimator != null) colorAnimator.cancel();
        super.onDestroy();
    }

    private void setupWindow() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lets the layout extend under the status bar, which is made transparent below, so the
        // colour area can cover the whole screen.
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        
        // The first child of the content frame is the inflated layout root; with fitsSystemWindows
        // off it adds no status-bar padding.
        ViewGroup rootView = findViewById(android.R.id.content);
        rootView.getChildAt(0).setFitsSystemWindows(false);

        setFullBrightness();
    }

    private void initViews() {
        sidePanel = findViewById(R.id.sidePanel);
        ImageButton button1 = findViewById(R.id.button1);
        ImageButton button2 = findViewById(R.id.button2);
        panelButton = findViewById(R.id.panelButton);
        // Shows the left arrow because sidePanelVisible starts true; the toggleSidePanel(false)
        // call below switches it to the right arrow.
        panelButton.setImageResource(sidePanelVisible ? R.drawable.arrow_left : R.drawable.arrow_right);
        toggleLayer = findViewById(R.id.toggleLayer);
        toggleLayer.setVisibility(View.GONE);
        // This call must come after panelButton and toggleLayer are assigned, because
        // toggleSidePanel uses both. With false it plays the slide-out, leaves sidePanelVisible
        // false, and its animation end hides toggleLayer again.
        toggleSidePanel(false);
        button1.setOnClickListener(new ColorButtonListener(this));
        button2.setOnClickListener(new AltColorButtonListener(this));
        panelButton.setOnClickListener(new PanelButtonListener(this));
        
        toggleLayer.setOnClickListener(NoOpClickListener.INSTANCE);
        sidePanel.setOnClickListener(new SidePanelClickListener(this));

        morePanel = findViewById(R.id.panel);
        findViewById(R.id.panelContent);
        closeButton = findViewById(R.id.closeButton);
        // Plays the collapse animation, ends with morePanelVisible false and makes panelButton
        // visible. The next line hides morePanel at once instead of waiting for the animation to
        // end.
        toggleMorePanel(false);
        morePanel.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseButtonListener(this));
        morePanel.setOnClickListener(new MorePanelClickListener(this));

        RecyclerView colorRecyclerView = findViewById(R.id.colorRecyclerView);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        MyAdapter_color adapter = new MyAdapter_color(this, presetColors);
        colorRecyclerView.setAdapter(adapter);
        adapter.listener = new ColorAdapterListener(this);
        hiddenPanel = findViewById(R.id.hiddenPanel);
        hiddenPanel.setVisibility(View.GONE);
        settingsButton = findViewById(R.id.settingsButton);
        settingsButton.setOnClickListener(new SettingsButtonListener(this));

        ColorPicker colorPicker = findViewById(R.id.color_picker);
        SVBar svBar = findViewById(R.id.svbar);
        OpacityBar opacityBar = findViewById(R.id.opacitybar);
        colorPicker.addOpacityBar(opacityBar);
        colorPicker.addSVBar(svBar);
        // The opacity and SV bars are linked before the colour is set, so they start from the
        // saved colour or from presetColors[0].
        colorPicker.setColor(prefs.getInt("SupportColor", presetColors[0]));
        colorPicker.setOnColorChangedListener(new ColorPickerListener(this));

        supportToggle = findViewById(R.id.supportToggle);
        supportToggle.setSelected(prefs.getBoolean("IsOpenMoreColorSupport", true));
        supportToggle.setOnClickListener(new SupportToggleListener(this));

        // Inverts the stored cycle length so that a higher bar value means a faster cycle: stored
        // 5 gives progress 6, stored 1 gives 10, and stored 10 gives 1.
        int speedValue = 11 - prefs.getInt("MoreColorSpeed", 5);
        SeekBar seekBar = findViewById(R.id.progressView);
        seekBar.setMin(1);
        seekBar.setMax(10);
        seekBar.setProgress(speedValue);
        seekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this, speedValue, 10));

        colorView = findViewById(R.id.color_view);
        // Reads the same key as supportToggle, so the toggle and the background mode agree at
        // start. In static mode the saved colour fills both ends and its alpha-180 copy fills the
        // middle, e.g. 0xFFEA3223 and 0xB4EA3223.
        boolean useColorLoop = prefs.getBoolean("IsOpenMoreColorSupport", true);
        if (useColorLoop) startColorCycle(colorView);
        else setStaticGradient(colorView, prefs.getInt("SupportColor", presetColors[0]), 
                             withAlpha(prefs.getInt("SupportColor", presetColors[0]), 180));
    }

    /**
     * True slides the panel in and shows toggleLayer, false slides it out, both animated.
     * Afterwards sidePanelVisible equals the argument.
     */
    public final void toggleSidePanel(boolean show) {
        // The flag is set to the opposite of show so that true picks the slide-in branch below;
        // the flip after the branch then makes it equal show.
        if (show) {
            sidePanelVisible = false;
        } else {
            sidePanelVisible = true;
        }
        Animation scaleAnim, alphaAnim;
        TranslateAnimation trans;
        if (!sidePanelVisible) {
            // Slide-in: the panel moves from one full width to the left back to its own place and
            // fades from 0.1 to full alpha, while toggleLayer is shown at once.
            trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            scaleAnim = new ScaleAnimation(-1f, 1f, 0f, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f);
            alphaAnim = new AlphaAnimation(0.1f, 1f);
            toggleLayer.setVisibility(View.VISIBLE);
        } else {
            // Slide-out: the reverse, ending one width to the left at alpha 0.1; toggleLayer stays
            // visible until onAnimationEnd hides it.
            trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            scaleAnim = new ScaleAnimation(1f, -1f, 0f, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f);
            alphaAnim = new AlphaAnimation(1f, 0.1f);
        }
        sidePanelVisible = !sidePanelVisible;
        // The left arrow appears while the panel is shown and the right arrow while it is hidden.
        panelButton.setImageResource(sidePanelVisible ? R.drawable.arrow_left : R.drawable.arrow_right);
        scaleAnim.setDuration(1000);
        scaleAnim.setFillAfter(true);
        alphaAnim.setDuration(1000);
        alphaAnim.setFillAfter(true);
        trans.setDuration(300);
        // Fill-after, here and on the set, keeps the panel at its end offset once the animation stops.
        trans.setFillAfter(true);
        // true makes the children share the set's interpolator. Only alphaAnim and trans are
        // added, so the panel moves over 300 ms and fades over 1000 ms.
        AnimationSet animSet = new AnimationSet(true);
        animSet.setFillAfter(true);
        animSet.addAnimation(alphaAnim);
        animSet.addAnimation(trans);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reads the flag when the animation ends; after the flip it equals the show
                // argument, so toggleLayer ends visible only for show = true.
                toggleLayer.setVisibility(sidePanelVisible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (sidePanel != null) sidePanel.startAnimation(animSet);
    }

    /**
     * Replaces the top byte of an ARGB colour with alpha clamped to 0..255 and keeps the RGB bits.
     * For example, withAlpha(0xFFEA3223, 180) gives 0xB4EA3223, and an alpha of 300 is treated as
     * 255.
     */
    public static int withAlpha(int argbColor, int alpha) {
        alpha = Math.max(0, Math.min(255, alpha));
        return (argbColor & 0xFFFFFF) | (alpha << 24);
    }
    public final void setFullBrightness() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 1f is the maximum brightness for this window only; the system brightness setting is left
        // unchanged.
        params.screenBrightness = 1f;
        getWindow().setAttributes(params);
    }
    public final void startColorCycle(View target) {
        // ArgbEvaluator blends each channel between the keyframes. With REVERSE and INFINITE the
        // colour runs red, green, blue, then back to red, without end.
        colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                0xFFFF0000, 0xFF00FF00, 0xFF0000FF);
        int speed = prefs.getInt("MoreColorSpeed", 5);
        // The stored value is in seconds for one pass, so the default of 5 gives 5000 ms.
        colorAnimator.setDuration(speed * 1000);
        colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // Every frame paints the interpolated colour straight onto target and replaces any
        // gradient set earlier.
        colorAnimator.addUpdateListener(animator ->
                target.setBackgroundColor((Integer) animator.getAnimatedValue()));
        colorAnimator.start();
        
    }

    /**
     * Works like toggleSidePanel: true takes the opening branch and hides panelButton while the
     * panel is open, and false shows panelButton again. Afterwards morePanelVisible equals show.
     */
    public final void toggleMorePanel(boolean show) {
        if (show){
            morePanelVisible = false;
            panelButton.setVisibility(View.GONE);
        } else {
            morePanelVisible = true;
            panelButton.setVisibility(View.VISIBLE);
        }
        Animation scaleAnim, alphaAnim;
        TranslateAnimation trans;
        if (!morePanelVisible) {
            trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            // Opening grows the panel from zero size, anchored at its bottom-left corner, while
            // fading in. morePanel is made visible first so the animation can be seen.
            scaleAnim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
            alphaAnim = new AlphaAnimation(0.1f, 1f);
            morePanel.setVisibility(View.VISIBLE);
        } else {
            trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            // Closing keeps the width, shrinks only the height toward the bottom edge, and fades
            // to 0.1.
            scaleAnim = new ScaleAnimation(1f, 1f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
            alphaAnim = new AlphaAnimation(1f, 0.1f);
        }
        morePanelVisible = !morePanelVisible;
        scaleAnim.setDuration(500);
        scaleAnim.setFillAfter(true);
        alphaAnim.setDuration(1000);
        alphaAnim.setFillAfter(true);
        trans.setDuration(300);
        trans.setFillAfter(true);
        // The set plays scaleAnim over 500 ms and alphaAnim over 1000 ms. Unlike the side panel's
        // set, it gets no fill-after of its own.
        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(scaleAnim);
        animSet.addAnimation(alphaAnim);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the animation ends, a closed panel is hidden. An opened panel has
                // linearContainer passed to populateLayout, so that content is handled only after
                // each opening finishes.
                morePanel.setVisibility(morePanelVisible ? View.VISIBLE : View.GONE);
                if (morePanelVisible){
                    LinearLayout linearContainer = findViewById(R.id.linearContainer);
                    populateLayout(linearContainer);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (morePanel != null) morePanel.startAnimation(animSet);
    }

    public final void setStaticGradient(View target, int topColor, int bottomColor) {
        // The colour cycle is stopped first, because its next frame would otherwise cover the
        // gradient with a solid colour.
        if (colorAnimator != null) colorAnimator.cancel();
        // With BOTTOM_TOP the array runs from the bottom edge up, so topColor sits at both edges
        // and bottomColor in the middle, which makes the gradient symmetric.
        int[] colors = {topColor, bottomColor, topColor};
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP, colors);
        target.setBackground(gradient);
    }
}
