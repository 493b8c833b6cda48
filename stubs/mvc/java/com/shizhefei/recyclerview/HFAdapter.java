// Stand-in for the com.shizhefei recyclerview library, which no registry serves here: only what this app calls.
package com.shizhefei.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that shows header views above its items and reports item clicks. Subclasses see item
 * positions only, headers not counted.
 */
public abstract class HFAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Header i has view type HEADER_TYPE + i; items have view type 0. */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    private final List<View> mHeaders = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /** position is the item's position, headers not counted. */
        void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position);
    }

    /** Adds a view below the headers already added, above the items. */
    public void addHeader(View header) {
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaders.add(header);
        notifyItemInserted(mHeaders.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    protected abstract RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position);

    protected abstract int getItemCountHF();

    @Override
    public int getItemCount() {
        return mHeaders.size() + getItemCountHF();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mHeaders.size() ? HEADER_TYPE + position : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0) {
            return new RecyclerView.ViewHolder(mHeaders.get(viewType - HEADER_TYPE)) {
            };
        }
        final RecyclerView.ViewHolder holder = onCreateViewHolderHF(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(HFAdapter.this, holder, position - mHeaders.size());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= mHeaders.size()) {
            onBindViewHolderHF(holder, position - mHeaders.size());
        }
    }
}
