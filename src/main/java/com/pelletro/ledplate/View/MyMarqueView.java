/*
 * Shows a single line of text that scrolls horizontally forever across the view. A ValueAnimator
 * moves scrollX between the view width and minus the text width, and each update invalidates the
 * view so onDraw paints the text at that x position, vertically centred. Every setter and size
 * change rebuilds the paint, recomputes the duration and restarts the animation, in that order,
 * because the duration depends on the measured text width and the view width. Until the first size
 * change, viewWidth is 0.
 */
package com.pelletro.ledplate.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

public class MyMarqueView extends View {
    public String text;// 滚动条文字
    // 文字绘制的横坐标
    public float scrollX;
    // 控件宽度
    public float viewWidth;
    // 文字画笔
    public Paint paint;
    // 文字宽度
    public float textWidth;
    /**
     * Height of the font (descent minus ascent), used to place the baseline near the vertical
     * centre.
     */
    public float textHeight;
    // 文字外观样式（颜色、大小）
    public int textColor = 0x88ff0000;
    /**
     * Passed to Paint.setTextSize, so it is in pixels.
     */
    public int textSize = 200;
    /**
     * Selects the duration formula in computeDuration; values other than 0 to 3 use the same
     * formula as mode 2.
     */
    public int mode;
    /**
     * In mode 0, milliseconds to scroll one view width; the value 4000 makes onDraw pin the text
     * at x = 0.
     */
    public int speed;
    public int duration = 3500;
    public String logTag="MarqueViewText";
    public Typeface typeface;
    public boolean rightToLeft=true;
    // 动画
    public ValueAnimator animator;


    public MyMarqueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        text="你好吗，你好吗，你好吗，你好吗";
        initPaint();
    }
    public void initPaint() {
        // 初始化画笔
        Log.v(logTag, "init");
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
        paint.setColor(textColor);
        paint.setTypeface(typeface);
        // Must be remeasured before computeDuration, since the scroll distance depends on it.
        textWidth = paint.measureText(text);
        textHeight = paint.descent() - paint.ascent();
    }
    public void setMode(int mode, int speed)
    {
        this.mode=mode;
        this.speed=speed;
        initPaint();
        computeDuration();
        startMarquee();
    }
    public final void computeDuration()
    {
        switch(this.mode) {
            case 0:
                // The text travels viewWidth + textWidth, so the duration is that distance in view
                // widths times a base time; for example, 2000 px of text in a 1000 px view in mode
                // 1 gives (2 + 1) * 3000 = 9000 ms.
                duration=(int)((textWidth/viewWidth+1.0f)*this.speed);
                break;
            case 1:
                duration=(int)((textWidth/viewWidth+1.0f)*3000.0f);
                break;
            case 2:
                duration=(int)((textWidth/viewWidth+1.0f)*2000.0f);
                break;
            case 3:
                duration=(int)((textWidth/viewWidth+1.0f)*1000.0f);
                break;
            default:
                duration=(int)((textWidth/viewWidth+1.0f)*2000.0f);
                break;
        }
    }
    public void startMarquee() {
        Log.v(logTag, "startMarquee");
        Log.v("","textWidth="+textWidth);
        // 停止上一次的动画，避免多个动画同时修改scrollX
        if(this.animator != null)
            this.animator.cancel();
        // 属性动画控制scrollX值，实现滚动效果
        if(this.rightToLeft)
            animator = ValueAnimator.ofFloat(viewWidth, -textWidth);
        else
            animator = ValueAnimator.ofFloat(-textWidth, viewWidth);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        // With the default restart mode, each cycle jumps back to the start value, so the text
        // reappears from the entry edge.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            // Runs on every animation frame and triggers onDraw with the new position.
            scrollX = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制文字
        Log.v("", "getHeight=" + getHeight());
        if(this.rightToLeft) {
            // At speed 4000 the text is drawn at x = 0 and scrollX is ignored, although the
            // animator keeps running and invalidating.
            if (this.speed==4000){
                // Baseline = half the height (integer division) plus a third of the text height;
                // for a height of 300 and textHeight of 234 this gives 150 + 78 = 228.
                canvas.drawText(text, 0, getHeight() / 2 + textHeight /3f, paint);
            }
            else {
                canvas.drawText(text, scrollX, getHeight() / 2 + textHeight / 3f, paint);
            }
        } else{
            // For left-to-right scrolling, the characters are drawn in reverse order.
            String text = new StringBuilder(this.text).reverse().toString();
            if (this.speed==4000){
                canvas.drawText(text, 0, getHeight() / 2 + textHeight /3f, paint);
            }
            else {
                canvas.drawText(text, scrollX, getHeight() / 2 + textHeight / 3f, paint);
            }
        }
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initPaint();
        Log.v(logTag, "onSizeChanged");
        Log.v("", w + "" + h + "" + oldw + "" + oldh);
        // Starting scrollX at the new width puts the text just off the right edge; this must come
        // before computeDuration and startMarquee, which both read viewWidth.
        viewWidth = this.scrollX=w;
        computeDuration();
        startMarquee();
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator so it no longer invalidates a view that has left the window.
        if(this.animator != null)
            this.animator.cancel();
    }
    public void setText(String text)
    {
        this.text=text;
        initPaint();
        computeDuration();
        startMarquee();
    }
    public void setTextColor(int textColor)
    {
        this.textColor =textColor;
        initPaint();
        computeDuration();
        startMarquee();
    }
    public void setTextDirection(boolean rightToLeft)
    {
        this.rightToLeft =rightToLeft;
        initPaint();
        computeDuration();
        startMarquee();
    }
    public void setTextSize(int size)
    {
        this.textSize =size;
        initPaint();
        computeDuration();
        startMarquee();
    }
    public void setTypeface(Typeface typeface)
    {
        this.typeface =typeface;
        initPaint();
        computeDuration();
        startMarquee();
    }
}
