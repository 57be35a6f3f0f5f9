/*
 * Shows a grid of square menu cells, each an image loaded with Glide plus a text label, and turns
 * taps on the first four cells into activity launches. onCreateViewHolder inflates and sizes a
 * cell and makes the adapter itself its click listener; onBindViewHolder fills the cell and stores
 * its position as the view tag; onClick reads that tag back to choose the target screen. Launching
 * only happens once listener has been assigned, and that object is cast to MenuClickHandler, whose
 * context starts the activities.
 */
package com.pelletro.ledplate.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.ui.listeners.MenuClickHandler;

import com.bumptech.glide.Glide;
import com.pelletro.ledplate.MarqueCaptionsActivity;
import com.pelletro.ledplate.MarqueLEDActivity;
import com.pelletro.ledplate.R;
import com.pelletro.ledplate.SettingActivity;
import com.pelletro.ledplate.SupportToolActivity;


public class LightAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Must hold a MenuClickHandler when set, because onClick casts it; while null, taps do
     * nothing.
     */
    public OnMenuItemClickListener listener = null;
    public int[] imageIds;
    /**
     * Indexed by the same positions as imageIds, so it needs at least as many entries; the item
     * count comes from imageIds alone.
     */
    public String[] labels;
    public Context context;
    /**
     * Cell edge length in pixels, applied to both the width and the height of each inflated cell.
     */
    public int itemSize;

    // 点击时响应事件
    public interface OnMenuItemClickListener {
    }

    public LightAdapter(Context context, int[] imageIds, String[] labels, int itemSize) {
        this.context = context;
        this.imageIds = imageIds;
        this.labels = labels;
        this.itemSize = itemSize;
    }

    public static class LightViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView badgeView;
        public TextView labelView;

        public LightViewHolder(final View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            badgeView = view.findViewById(R.id.badge);
            labelView = view.findViewById(R.id.label);
        }
    }

    public LightViewHolder createViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_light, parent, false);
        view.getLayoutParams().width = itemSize;
        // Multiplying and dividing by 320 leaves the height equal to the width, e.g. itemSize 300
        // gives 300*320/320 = 300, so cells are square.
        view.getLayoutParams().height = itemSize * 320 / 320;
        view.setOnClickListener(this);
        return new LightViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return imageIds == null ? 0 : imageIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(imageIds[position]).into(((LightViewHolder) holder).imageView);
        // The position stored here is what onClick casts back to Integer to pick a destination.
        holder.itemView.setTag(position);
        ((LightViewHolder) holder).labelView.setText(labels[position]);

        // Only the first cell shows the badge; the others are set to GONE explicitly because a
        // recycled view may still carry the visibility from its previous position.
        if (position == 0) {
            ((LightViewHolder) holder).badgeView.setVisibility(View.VISIBLE);
        } else {
            ((LightViewHolder) holder).badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(listener != null) {
            int position = (Integer) v.getTag();

            MenuClickHandler menuhandle = (MenuClickHandler) listener;
            // Positions 0 and 1 open the two marquee screens with different MarqueTAG values, 2
            // and 3 open support and settings, and any higher position is ignored.
            if (position == 0) {
                Intent intent = new Intent();
                intent.setClass(menuhandle.context, MarqueLEDActivity.class);
                intent.putExtra("MarqueTAG", 1);
                menuhandle.context.startActivity(intent);
            } else if (position == 1) {
                Intent intent = new Intent();
                intent.setClass(menuhandle.context, MarqueCaptionsActivity.class);
                intent.putExtra("MarqueTAG", 2);
                menuhandle.context.startActivity(intent);
            } else if (position == 2) {
                Intent intent = new Intent();
                intent.setClass(menuhandle.context, SupportToolActivity.class);
                menuhandle.context.startActivity(intent);
            } else if (position == 3) {
                Intent intent = new Intent();
                intent.setClass(menuhandle.context, SettingActivity.class);
                menuhandle.context.startActivity(intent);
            }
        }
    }
}
