/*
 * Lists font choices in a RecyclerView, each cell showing the same fixed sample text in a bold
 * typeface taken from fontIds, and passes taps to an OnItemClickListener with the cell's position.
 * Binding saves the position as the item view's tag and onClick reads it back before notifying the
 * listener.
 */
package com.pelletro.ledplate.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.ledplate.R;

public class MyAdapter_ziti extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    /**
     * Font resource ids; the value 0 stands for the system default typeface rather than a
     * resource. Must be non-null, as getItemCount reads its length.
     */
    public int[] fontIds;

    public OnItemClickListener listener = null;

    public MyAdapter_ziti(Context context, int[] fontIds) {
        this.context = context;
        this.fontIds = fontIds;
    }


    // 1.定义的ViewHolder，绑定item的所有控件
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView fontView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            fontView = itemView.findViewById(R.id.item_fontstyle_edit);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    // 3.创建 Holder 并绑定布局
    @NonNull
    public MyViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_fontstyle, parent, false);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    // 4.获取数据集数量
    @Override
    public int getItemCount() {
        return fontIds.length;
    }


    // 5.绑定 Holder。
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 将position保存在itemView的Tag中，以便点击时获取
        holder.itemView.setTag(position);

        ((MyViewHolder) holder).fontView.setText("字体");

        // Both branches set the typeface on every bind, so a recycled cell never keeps the font of
        // the item it last showed.
        if(fontIds[position]==0) {
            ((MyViewHolder) holder).fontView.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
        } else {
            ((MyViewHolder) holder).fontView.setTypeface(ResourcesCompat.getFont(context,fontIds[position]),Typeface.BOLD);
        }
    }

    // 6.添加点击事件
    @Override
    public void onClick(View v) {
        Log.v("打印2","点");
        if(listener != null) {
            // The tag is an Integer boxed from the bound position, so this cast relies on
            // onBindViewHolder having run for the view.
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
