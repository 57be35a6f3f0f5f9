/*
 * Builds the home screen. It makes the status bar transparent so content can draw under it, loads
 * the top and bottom banner images with Glide, and fills a two-column RecyclerView grid from the
 * parallel icon and title arrays. At the end of onCreate it asks for any listed permission that is
 * not yet granted. The answer comes back through onRequestPermissionsResult, which sorts the
 * denied permissions and only logs the outcome; nothing else in the activity changes with the
 * result.
 */
package com.pelletro.ledplate;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.MainItemClickListener;
import app.ui.listener.permission.PermissionHelper;

import com.bumptech.glide.Glide;
import com.cylloveghj.www.mycommon.BaseCommonActivity;
import com.pelletro.ledplate.Adapter.LightAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseCommonActivity {

    /**
     * Icons for the grid cells. Entry i pairs with tabTitles[i], so both arrays must keep the same
     * length and order.
     */
    public int[] iconResIds = new int[]{
            R.drawable.icon_led,
            R.drawable.icon_captions,
            R.drawable.icon_support,
            R.drawable.icon_setting
    };
    /**
     * Titles shown with the icons, in the same order as iconResIds.
     */
    public String[] tabTitles = new String[]{
            "LED灯牌","字幕灯牌","应援棒","设置"
    };

    /**
     * Has no members. The permission methods only check it for null before writing extra log
     * lines.
     */
    public PermissionHelper.PermissionListener logListener = new PermissionHelper.PermissionListener() {
    };

    /**
     * Requests only those permissions from the list below that checkSelfPermission does not report
     * as granted, so a call made after everything is granted only logs. Any exception is printed
     * and swallowed, and the closing log line after the try block runs in every case.
     */
    private void requestPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
        };
        Log.i(PermissionHelper.TAG, "requestPermissions");
        try {
            // This code is passed back to onRequestPermissionsResult, which does not compare it,
            // so every result is handled the same way.
            int requestCode = 1359;
            List<String> forPermission = new ArrayList<>();
            for (String permission : permissions) {
                int per = ContextCompat.checkSelfPermission(MainActivity.this, permission);
                if (per != PackageManager.PERMISSION_GRANTED) {
                    forPermission.add(permission);
                }
            }
            // Example: if only ACCESS_WIFI_STATE is missing, the system dialog asks for that one
            // permission alone.
            if (forPermission.size() > 0) {
                String msg = "进行以下权限申请:" + forPermission.toString();
                Log.i(PermissionHelper.TAG, msg);
                ActivityCompat.requestPermissions(MainActivity.this,
                        forPermission.toArray(new String[0]), requestCode);
            } else {
                Log.i(PermissionHelper.TAG, "全部权限都已授权");
                if (logListener != null) {
                    Log.v("PermissionTAG","该权限已拥有");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("PermissionTAG","开始请求权限");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Window window = getWindow();
        // Clears translucency and sets the layout flags, so the content extends under a status bar
        // that the window paints fully transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup contentParent = findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root inflated from activity_main. Turning
        // off fitsSystemWindows stops it from padding itself below the status bar. This step must
        // come after setContentView, or the child would not exist yet.
        View contentChild = contentParent.getChildAt(0);
        contentChild.setFitsSystemWindows(false);


        ImageView banner_img_top = findViewById(R.id.banner_top);
        // Glide decodes and sets the drawable asynchronously, bound to this activity's lifecycle.
        Glide.with(this).load(R.drawable.banner_top).into(banner_img_top);

        ImageView banner_img_bottom = findViewById(R.id.banner_bottom);
        Glide.with(this).load(R.drawable.banner_bottom).into(banner_img_bottom);

        // Both arrays are non-empty literals, so the grid is always built.
        if (iconResIds.length > 0 && tabTitles.length > 0) {

            RecyclerView recyclerView = findViewById(R.id.recyclerView_main);

            // 两列的网格布局管理器
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

            // 将创建好的布局管理器设置给 RecyclerView
            recyclerView.setLayoutManager(layoutManager);

            //获取屏幕尺寸
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            // Each cell is given half the screen width in pixels to match the two columns; on a
            // screen 1080 pixels wide that is 540.
            LightAdapter lightAdapter = new LightAdapter(this, iconResIds, tabTitles, outMetrics.widthPixels/2);
            recyclerView.setAdapter(lightAdapter);
            // The click listener is assigned to the adapter after the adapter is attached, and it
            // receives the activity.
            lightAdapter.listener = new MainItemClickListener(this);
        }

        // Runs after the banners and grid are set up.
        requestPermissions();

    }
    
    /**
     * Sorts each result into one of three groups: granted (logged), denied while a rationale may
     * still be shown (secondList), or denied with no rationale (thirdList), which covers
     * permissions blocked from further prompts. Example: with one permission in each group, only
     * the blocked list is logged, because a non-empty thirdList skips the secondList branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            List<String> secondList = new ArrayList<>();
            List<String> thirdList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // grantResults[i] is the result for permissions[i]; the two arrays have the same
                // length.
                int grantRes = grantResults[i];
                if (grantRes == PackageManager.PERMISSION_GRANTED) {
                    String msg = "[" + permissions[i] + "]权限授权成功";
                    Log.i(PermissionHelper.TAG, msg);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, permissions[i])) {
                    secondList.add(permissions[i]);
                } else {
                    thirdList.add(permissions[i]);
                }
            }
            if (thirdList.size() > 0) {
                if (logListener != null) {
                    String msg = "以下权限已被禁止:" + thirdList.toString();
                    Log.v("PermissionTAG",msg);
                }
            } else {
                if (secondList.size() > 0) {
                    if (logListener != null) {
                        String msg = "以下权限被拒绝授权:" + secondList.toString();
                        Log.v("PermissionTAG",msg);
                    }
                }
                // Reached only when thirdList is empty, so full success is logged only when
                // secondList is empty too. An empty result, which Android can deliver when the
                // request is interrupted, also ends up here.
                if (thirdList.size() == 0 && secondList.size() == 0) {
                    Log.i(PermissionHelper.TAG, "权限授权成功");
                    if (logListener != null) {
                        Log.v("PermissionTAG","权限申请成功");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
