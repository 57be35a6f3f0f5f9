/*
 * Supplies a RecyclerView with one image cell per resource id in gifIds, loading each through
 * Glide, and reports taps to an OnItemClickListener. The position written into the item view's tag
 * during binding is what onClick reads back and passes on, so the listener receives an index into
 * gifIds.
 */
package com.pelletro.ledplate.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelletro.ledplate.R;

public class MyAdapter_gif extends RecyclerView.Adapter implements View.OnClickListener {

    public Context context;
    /**
     * Drawable resource ids handed to Glide; must be non-null since getItemCount uses its length.
     */
    public int[] gifIds;

    /**
     * Set by the caller; when null, onClick only logs.
     */
    public OnItemClickListener listener = null;

    public MyAdapter_gif(Context context, int[] gifIds) {
        this.context = context;
        this.gifIds = gifIds;
    }


    // 1.定义的ViewHolder，绑定item的所有控件
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView gifView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            gifView = itemView.findViewById(R.id.item_gif);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    // 3.创建 Holder 并绑定布局
    @NonNull
    public MyViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_gif, parent, false);
        // Every cell shares this adapter as its click handler, which is why the position travels
        // in the view tag rather than in a per-cell listener.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    // 4.获取数据集数量
    @Override
    public int getItemCount() {
        return gifIds.length;
    }


    // 5.绑定 Holder。
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 将position保存在itemView的Tag中，以便点击时获取
        holder.itemView.setTag(position);

        // Glide ties the load to the context's lifecycle and replaces any earlier request on the
        // same ImageView, so a recycled cell shows the newly bound resource.
        Glide.with(context).load(gifIds[position]).into(((MyViewHolder) holder).gifView);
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
