/*
 * Splash screen that fades in a background image loaded with Glide. When the fade ends, it either
 * shows a consent dialog or schedules DelayedStartRunnable. The choice rests on the isHaveYinsi
 * flag in MyApplication's preferences. While that flag is false, the dialog text gets bold
 * headings and listener spans whose ranges come from indexesOf, and the agree and disagree actions
 * go to AgreeDialogListener and DisagreeDialogListener. The window is set up to draw under a
 * transparent status bar, and onKeyDown keeps the back key from reaching the superclass.
 */
package com.pelletro.ledplate;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.common.app.base.BaseActivity;
import com.app.ui.DelayedStartRunnable;
import com.app.ui.UserAgreementSpanListener;
import com.app.ui.PrivacyPolicySpanListener;
import com.app.ui.UserAgreementClickListener;
import com.app.ui.PrivacyPolicyClickListener;
import com.app.ui.AgreeDialogListener;
import com.app.ui.DisagreeDialogListener;
import com.app.dialog.PromptDialog;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
    public static final int INITIAL_ZERO = 0;
    
    /**
     * Returns the start of each non-overlapping occurrence of searchStr in str, in ascending
     * order, or an empty list if there is none. For example, indexesOf("aaaa", "aa") gives [0, 2],
     * not [0, 1, 2]. searchStr must be non-empty, because index moves forward by its length after
     * each match.
     */
    public final List<Integer> indexesOf(String str, String searchStr) {
        List<Integer> result = new ArrayList<>();

        // index 记录上次子字符串的结束位置
        int index = 0;

        // 使用 indexOf 方法查找子字符串
        while (str.indexOf(searchStr, index) != -1) {
            int start = str.indexOf(searchStr, index);
            // 将索引位置添加到 List 中
            result.add(start);
            // 更新 index 到当前子字符串的末尾后一个字符
            index = start + searchStr.length();

        }

        return result;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        ImageView imageView = findViewById(R.id.imageView);
        // Glide loads the drawable into imageView asynchronously, while the fade below starts
        // right away.
        Glide.with(this)
                .load(R.drawable.loading_back)
                .into(imageView);
        // Fades in from 0.1 to full alpha over 800 ms. The listener is attached straight after
        // startAnimation, before any frame is drawn, so onAnimationEnd still fires.
        AlphaAnimation animation=new AlphaAnimation(0.1f, 1f);
        animation.setDuration(800);
        imageView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                SharedPreferences preferences = MyApplication.instance.preferences;
                // The dialog appears only while isHaveYinsi is false or missing; once it is true,
                // the fade leads straight to DelayedStartRunnable.
                if (preferences.getBoolean("isHaveYinsi", false) == false){



                    // The app name appears twice in the message. The spans below search this exact
                    // string, so changing a heading here needs the same change in its indexesOf
                    // call.
                    String text = "欢迎使用" + getString(R.string.app_name)
                            + "\n本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更优质的服务，" 
                            +"本应用会按照隐私政策的规定使用和披露您的个人信息。在您使用前，请认真阅读《用户协议》及《隐私政策》，您同意并接受全部条款后方可使用本App。"
                            +"为更好地使用产品功能，您在使用过程中可能会用到以下权限：\n" 
                            +"1.设备信息\n"
                            +"1.设备标识符(IMEI、IDFA、Android ID、MAC、OAID、SIM卡IMSI等相关信息)。\n"
                            +"2.应用信息(应用崩溃信息、通知开关状态、软件列表等相关信息)。\n"
                            +"3.设备参数及系统信息（设备类型、设备型号、操作系统及硬件相关信息)\n"
                            +"2.粗略位置信息\n"
                            +"1.第三方SDK中将收集粗略位置信息，用于广告投放与监测归因。\n"
                            +"2.为了根据不同的地域范围提供不同的统计分析服务，我们会收集最终用户的设备位置信息，以便根据分地域的统计分析结果对“"
                            + getString(R.string.app_name)
                            +"”进行优化，提升最终用户的使用体验\n" 
                            +"3.应用程序列表信息\n"
                            +"为了统计最终用户设备中各个移动应用的活跃情况，帮助分析并优化其产品功能和体验，减少对最终用户设备电量以及移动流量的消耗,我们会收集最终用户设备中的应用程序列表信息。\n" 
                            +"4.存储\n"
                            +"使用文件存储权限以实现文件保存\n" 
                            +"5.个性化推荐\n"
                            +"本产品中仅有第三方广告中存在个性化推荐行为,默认开启状态，具体您可以在隐私政策中查看详细说明,如果您希望不再接收此类个性化广告,也可以关闭个性化广告推荐,关闭后您所看到的广告的数量不会减少,但相关度将会降低。\n";

                    PromptDialog dialog = new PromptDialog(WelcomeActivity.this);
                    dialog.title = "温馨提示";

// 添加文本
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);

// 加粗文本
                    StyleSpan titleBoldSpan = new StyleSpan(Typeface.BOLD);
                    // Each range is the first occurrence of a fixed substring plus that
                    // substring's length. get(0) throws IndexOutOfBoundsException if the substring
                    // is not in text.
                    int titleStart = indexesOf(text, "欢迎使用" + getString(R.string.app_name)).get(0);
                    int titleEnd = indexesOf(text, "欢迎使用" + getString(R.string.app_name)).get(0) +
                            ("欢迎使用" + getString(R.string.app_name)).length();
                    builder.setSpan(titleBoldSpan, titleStart, titleEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Only the first match counts. Each numbered heading occurs once in text; for
                    // example, "1.设备信息" does not match the line starting "1.设备标识符".
                    StyleSpan deviceInfoBoldSpan = new StyleSpan(Typeface.BOLD);
                    int deviceInfoStart = indexesOf(text, "1.设备信息").get(0);
                    int deviceInfoEnd = indexesOf(text, "1.设备信息").get(0) +
                            ("1.设备信息").length();
                    builder.setSpan(deviceInfoBoldSpan, deviceInfoStart, deviceInfoEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    
                    StyleSpan locationBoldSpan = new StyleSpan(Typeface.BOLD);
                    int locationStart = indexesOf(text, "2.粗略位置信息").get(0);
                    int locationEnd = indexesOf(text, "2.粗略位置信息").get(0) +
                            ("2.粗略位置信息").length();
                    builder.setSpan(locationBoldSpan, locationStart, locationEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    
                    
                    StyleSpan appListBoldSpan = new StyleSpan(Typeface.BOLD);
                    int appListStart = indexesOf(text, "3.应用程序列表信息").get(0);
                    int appListEnd = indexesOf(text, "3.应用程序列表信息").get(0) +
                            ("3.应用程序列表信息").length();
                    builder.setSpan(appListBoldSpan, appListStart, appListEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    
                    
                    StyleSpan storageBoldSpan = new StyleSpan(Typeface.BOLD);
                    int storageStart = indexesOf(text, "4.存储").get(0);
                    int storageEnd = indexesOf(text, "4.存储").get(0) +
                            ("4.存储").length();
                    builder.setSpan(storageBoldSpan, storageStart, storageEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    
                    
                    StyleSpan recommendBoldSpan = new StyleSpan(Typeface.BOLD);
                    int recommendStart = indexesOf(text, "5.个性化推荐").get(0);
                    int recommendEnd = indexesOf(text, "5.个性化推荐").get(0) +
                            ("5.个性化推荐").length();
                    builder.setSpan(recommendBoldSpan, recommendStart, recommendEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Each of the 《用户协议》 and 《隐私政策》 ranges gets two listener objects, these span
                    // listeners and the click listeners below, all built with this activity.
                    UserAgreementSpanListener userAgreementSpan = new UserAgreementSpanListener(WelcomeActivity.this);
                    int startIndex = indexesOf(text, "《用户协议》").get(0);
                    int endIndex = indexesOf(text, "《用户协议》").get(0) +
                            ("《用户协议》").length();
                    builder.setSpan(userAgreementSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    PrivacyPolicySpanListener privacyPolicySpan = new PrivacyPolicySpanListener(WelcomeActivity.this);
                    int startIndex2 = indexesOf(text, "《隐私政策》").get(0);
                    int endIndex2 = indexesOf(text, "《隐私政策》").get(0) +
                            ("《隐私政策》").length();
                    builder.setSpan(privacyPolicySpan, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    UserAgreementClickListener userAgreementSpan_ = new UserAgreementClickListener(WelcomeActivity.this);
                    int startIndex_ = indexesOf(text, "《用户协议》").get(0);
                    int endIndex_ = indexesOf(text, "《用户协议》").get(0) +
                            ("《用户协议》").length();
                    builder.setSpan(userAgreementSpan_, startIndex_, endIndex_, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    PrivacyPolicyClickListener privacyPolicySpan_ = new PrivacyPolicyClickListener(WelcomeActivity.this);
                    int startIndex2_ = indexesOf(text, "《隐私政策》").get(0);
                    int endIndex2_ = indexesOf(text, "《隐私政策》").get(0) +
                            ("《隐私政策》").length();
                    builder.setSpan(privacyPolicySpan_, startIndex2_, endIndex2_, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The Spannable builder itself is passed as the message, so the spans set
                    // above go with it.
                    dialog.message = builder;

// 添加操作按钮
                    dialog.positiveText = "同意";
                    // The agree and disagree results are left to these listeners; this method
                    // itself never writes isHaveYinsi.
                    dialog.positiveListener = new AgreeDialogListener(WelcomeActivity.this);

                    dialog.negativeText = "不同意";
                    dialog.negativeListener = new DisagreeDialogListener(WelcomeActivity.this);

                    // The dialog is shown before the preference write below runs.
                    dialog.show();

                    // 获取当前日期
                    Date currentDate = new Date(System.currentTimeMillis());

                    // 设置日期格式
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                    // 将当前日期格式化为字符串
                    String formattedDate = dateFormat.format(currentDate);


                    // commit() writes synchronously on the main thread and stores a fixed string
                    // under goPro_lastTime.
                    MyApplication.instance.preferences.edit().putString("goPro_lastTime", "2021-06-16").commit();
                    
                } else {
                    // new Handler() binds to the current Looper, here the UI thread, and runs
                    // DelayedStartRunnable after 2 ms.
                    new Handler().postDelayed(new DelayedStartRunnable(WelcomeActivity.this), 2);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Runs in onCreate, long before the fade ends. The layout is drawn under a transparent
        // status bar, and the layout root's fitsSystemWindows is turned off so the image reaches
        // the top edge.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        ViewGroup rootView = findViewById(android.R.id.content);
        rootView.getChildAt(0).setFitsSystemWindows(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this returns false without calling super.onKeyDown, so the Activity's
        // default back handling is not started from this key press. Other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
