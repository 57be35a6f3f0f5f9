package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.res.ResourcesCompat;

import app.main.ui.history.HistoryStore;

import com.bumptech.glide.Glide;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.pelletro.ledplate.Adapter.MyAdapter_color;
import com.pelletro.ledplate.Adapter.MyAdapter_gif;
import com.pelletro.ledplate.Adapter.MyAdapter_ziti;
import com.pelletro.ledplate.SearchHistoryActivity;
import com.pelletro.ledplate.View.MyMarqueView;

/**
 * The controls of the LED and caption screens, written once for both. Each nested class is one
 * kind of control; the Led* and Captions* listeners the screens set are subclasses that only pass
 * their screen's views, preferences and key suffix ("" or "_Captions").
 */
public class MarqueControls {

    /**
     * A control that changes the marquee at once and stores its value in the "save" preferences
     * under the key the screen reads back (the key plus the screen's suffix).
     */
    public static class Stored {
        public MyMarqueView marqueeView;
        public SharedPreferences preferences;
        public String suffix;

        public Stored(MyMarqueView marqueeView, SharedPreferences preferences, String suffix) {
            this.marqueeView = marqueeView;
            this.preferences = preferences;
            this.suffix = suffix;
        }
    }

    /**
     * Shows or hides a panel. The indicator (the panel arrow or a palette button) is selected
     * while the panel shows.
     */
    public static class Toggle implements View.OnClickListener {
        public View panel;
        public View indicator;

        public Toggle(View panel, View indicator) {
            this.panel = panel;
            this.indicator = indicator;
        }

        @Override
        public void onClick(View v) {
            boolean show = panel.getVisibility() != View.VISIBLE;
            panel.setVisibility(show ? View.VISIBLE : View.GONE);
            indicator.setSelected(show);
        }
    }

    /**
     * Edit button: opens the text history; the picked text comes back to the screen's
     * onActivityResult under its request code.
     */
    public static class Edit implements View.OnClickListener {
        public Activity activity;
        public int requestCode;

        public Edit(Activity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(View v) {
            activity.startActivityForResult(new Intent(activity, SearchHistoryActivity.class), requestCode);
        }
    }

    /**
     * Done button: shows and stores the typed text, hides the keyboard and adds the text to the
     * history.
     */
    public static class Done extends Stored implements View.OnClickListener {
        public EditText editText;
        public Runnable hideKeyboard;

        public Done(MyMarqueView marqueeView, SharedPreferences preferences, String suffix,
                    EditText editText, Runnable hideKeyboard) {
            super(marqueeView, preferences, suffix);
            this.editText = editText;
            this.hideKeyboard = hideKeyboard;
        }

        @Override
        public void onClick(View v) {
            String text = editText.getText().toString();
            marqueeView.setText(text);
            preferences.edit().putString("MarqueText" + suffix, text).commit();
            hideKeyboard.run();
            HistoryStore.getInstance(editText.getContext()).add(text);
        }
    }

    /**
     * Size bar: the progress is the text size.
     */
    public static class Size extends Stored implements SeekBar.OnSeekBarChangeListener {

        public Size(MyMarqueView marqueeView, SharedPreferences preferences, String suffix) {
            super(marqueeView, preferences, suffix);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            marqueeView.setTextSize(progress);
            preferences.edit().putInt("MarqueTextSize" + suffix, progress).commit();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Speed bar: step p of 1..max stores the speed (max + 1 - p) * 800, the inverse of the
     * screen's step 6 - speed / 800. Step 1 gives 4000, which the view draws still.
     */
    public static class Speed extends Stored implements SeekBar.OnSeekBarChangeListener {
        public int progress;
        public int max;

        public Speed(MyMarqueView marqueeView, SharedPreferences preferences, String suffix, int progress, int max) {
            super(marqueeView, preferences, suffix);
            this.progress = progress;
            this.max = max;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int speed = (max + 1 - progress) * 800;
            marqueeView.setMode(marqueeView.mode, speed);
            preferences.edit().putInt("MarqueTextSpeed" + suffix, speed).commit();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Text colour list and text colour picker.
     */
    public static class TextColor extends Stored implements MyAdapter_color.OnItemClickListener,
            ColorPicker.OnColorChangedListener {
        public int[] colors;

        public TextColor(MyMarqueView marqueeView, SharedPreferences preferences, String suffix, int[] colors) {
            super(marqueeView, preferences, suffix);
            this.colors = colors;
        }

        @Override
        public void onItemClick(View v, int position) {
            onColorChanged(colors[position]);
        }

        @Override
        public void onColorChanged(int color) {
            marqueeView.setTextColor(color);
            preferences.edit().putInt("MarqueTextColor" + suffix, color).commit();
        }
    }

    /**
     * Direction arrow: flips its selected state and the scroll direction. Both screens share the
     * key, so it has no suffix.
     */
    public static class Direction extends Stored implements View.OnClickListener {
        public ImageView imgArrow;

        public Direction(MyMarqueView marqueeView, SharedPreferences preferences, ImageView imgArrow) {
            super(marqueeView, preferences, "");
            this.imgArrow = imgArrow;
        }

        @Override
        public void onClick(View v) {
            boolean rightToLeft = !imgArrow.isSelected();
            imgArrow.setSelected(rightToLeft);
            marqueeView.setTextDirection(rightToLeft);
            preferences.edit().putBoolean("MarqueTextDirection_isRight_To_Lefe", rightToLeft).commit();
        }
    }

    /**
     * Font list: entry 0 is the default typeface, any other entry a font resource id.
     */
    public static class Font extends Stored implements MyAdapter_ziti.OnItemClickListener {
        public int[] fontIds;

        public Font(MyMarqueView marqueeView, SharedPreferences preferences, String suffix, int[] fontIds) {
            super(marqueeView, preferences, suffix);
            this.fontIds = fontIds;
        }

        @Override
        public void onItemClick(View v, int position) {
            int fontId = fontIds[position];
            marqueeView.setTypeface(fontId == 0 ? Typeface.DEFAULT
                    : ResourcesCompat.getFont(marqueeView.getContext(), fontId));
            preferences.edit().putInt("MarqueTextTypeface" + suffix, fontId).commit();
        }
    }

    /**
     * Background colour list and background picker: the colour replaces the background image.
     */
    public static class BgColor extends Stored implements MyAdapter_color.OnItemClickListener,
            ColorPicker.OnColorChangedListener {
        public ImageView imgBackground;
        public int[] colors;

        public BgColor(MyMarqueView marqueeView, SharedPreferences preferences, String suffix,
                       ImageView imgBackground, int[] colors) {
            super(marqueeView, preferences, suffix);
            this.imgBackground = imgBackground;
            this.colors = colors;
        }

        @Override
        public void onItemClick(View v, int position) {
            onColorChanged(colors[position]);
        }

        @Override
        public void onColorChanged(int color) {
            Glide.with(imgBackground).clear(imgBackground);
            imgBackground.setBackgroundColor(color);
            preferences.edit().putInt("MarqueBackColor" + suffix, color)
                    .putBoolean("MarqueBack_isColor" + suffix, true).commit();
        }
    }

    /**
     * Background image list: the image replaces the background colour.
     */
    public static class BgImage extends Stored implements MyAdapter_gif.OnItemClickListener {
        public ImageView imgBackground;
        public int[] imageIds;

        public BgImage(MyMarqueView marqueeView, SharedPreferences preferences, String suffix,
                       ImageView imgBackground, int[] imageIds) {
            super(marqueeView, preferences, suffix);
            this.imgBackground = imgBackground;
            this.imageIds = imageIds;
        }

        @Override
        public void onItemClick(View v, int position) {
            int imageId = imageIds[position];
            Glide.with(imgBackground).load(imageId).into(imgBackground);
            preferences.edit().putInt("MarqueBackImg" + suffix, imageId)
                    .putBoolean("MarqueBack_isColor" + suffix, false).commit();
        }
    }
}
