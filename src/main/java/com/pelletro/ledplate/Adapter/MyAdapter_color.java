/*
 * Supplies a RecyclerView with one color swatch per entry of colors, drawn as a rounded rectangle,
 * and forwards taps to an OnItemClickListener with the tapped position. Binding stores the
 * position in the item view's tag and onClick reads it back, so a tap reports the index into
 * colors that the cell was last bound to.
 */
package com.pelletro.ledplate.Adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.ledplate.R;

public class MyAdapter_color extends RecyclerView.Adapter implements View.OnClickListener {

    public Context context;
    /**
     * Color ints, one per swatch; must be non-null because getItemCount reads its length directly.
     */
    public int[] colors;

    /**
     * Assigned by the caller after construction; while null, taps are only logged.
     */
    public OnItemClickListener listener = null;

    public MyAdapter_color(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }


    // 1.定义的ViewHolder，绑定item的所有控件
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.item_color);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    // 3.创建 Holder 并绑定布局
    @NonNull
    public MyViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_color, parent, false);
        view.setOnClickListener(this);

        return new MyViewHolder(view);
    }

    // 4.获取数据集数量
    @Override
    public int getItemCount() {
        return colors.length;
    }


    // 5.绑定 Holder。
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 将position保存在itemView的Tag中，以便点击时获取
        holder.itemView.setTag(position);
        // A new drawable is built on every bind so each swatch gets its own color and corner
        // radius.
        GradientDrawable myGrad = new GradientDrawable();//创建drawable
        // Converts 10 dp to pixels rounded to nearest: at density 2.0 that is 10*2+0.5 = 20.5,
        // truncated to 20 px; at 2.625 it is 26.75, giving 26.
        int radiu_x = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        myGrad.setCornerRadius(radiu_x);
        myGrad.setColor(colors[position]);

        ((MyViewHolder) holder).colorView.setBackground(myGrad);
    }

    // 6.添加点击事件
    @Override
    public void onClick(View v) {
        Log.v("打印2","点");
        if(listener != null) {
            int position = (Integer) v.getTag();
            listener.onItemClick(v, position);
        }
    }

    // 7.创建Holder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }
}
