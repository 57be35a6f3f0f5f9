/*
 * Draws the image's drawable stretched to exactly fill the view and clipped to a rounded rectangle
 * inset 5 pixels from each edge with a corner radius of 32. Each draw renders the drawable into a
 * bitmap at its intrinsic size, paints that through a scaled shader into a view-sized bitmap, then
 * copies the result onto the view canvas. Without a drawable, the normal image view drawing is
 * used.
 */
package com.pelletro.ledplate.Tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectImageView extends AppCompatImageView {

    /**
     * Used only for the final copy onto the view canvas; the shader paint inside onDraw is a
     * separate local that shadows this field.
     */
    public Paint paint;

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas)
    {

        Drawable drawable = getDrawable();
        if (drawable != null)
        {
            // The drawable's intrinsic width and height must both be positive or createBitmap
            // throws; translucent drawables get ARGB_8888 to keep alpha, opaque ones the smaller
            // RGB_565.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas myCanvas = new Canvas(bitmap);
            drawable.draw(myCanvas);
            int w=this.getWidth(), h=this.getHeight();
            // The drawable is scaled to the view size and clipped to a rounded rectangle
            Bitmap roundBitmap;
            if (bitmap == null) {
                roundBitmap = null;
            }
            else
            {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                Matrix matrix = new Matrix();
                // X and Y are scaled separately, so the aspect ratio is not kept: a 100x50 bitmap
                // in a 300x300 view gets factors 3.0 and 6.0.
                matrix.setScale(1.0f*w/bitmapWidth, 1.0f*h/bitmapHeight);
                roundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(roundBitmap);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP);
                // The local matrix maps the shader into view coordinates, so the rounded rectangle
                // samples the stretched image rather than the bitmap at its own size.
                bitmapShader.setLocalMatrix(matrix);
                paint.setShader(bitmapShader);
                RectF rect = new RectF(5,5,w-5,h-5);
                canvas1.drawRoundRect(rect, 32, 32, paint);
                Paint roundRectStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
                roundRectStroke.setColor(Color.TRANSPARENT);
                roundRectStroke.setStyle(Paint.Style.STROKE);
                roundRectStroke.setStrokeWidth(5);
                canvas1.drawRoundRect(rect, 32, 32, roundRectStroke);
            }
            // Source and destination have the same size, so the rounded bitmap is copied one to
            // one.
            Rect src = new Rect(0, 0, roundBitmap.getWidth(), roundBitmap.getHeight());
            Rect dst = new Rect(0, 0, getWidth(), getHeight());
            // Clears any state left on the shared paint so the bitmap is drawn with default
            // settings.
            paint.reset();
            canvas.drawBitmap(roundBitmap, src, dst, paint);
        }
        else
        {
            super.onDraw(canvas);
        }
    }
}
