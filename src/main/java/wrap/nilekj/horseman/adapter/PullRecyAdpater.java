package wrap.nilekj.horseman.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.recyclerview.HFAdapter;

import java.util.ArrayList;
import java.util.List;

import wrap.nilekj.horseman.widget.RecyViewHolder;

/**
 * List adapter for an MVCHelper: each item gets the given layout, filled in by convert(). A
 * refresh replaces the items, a next page is appended, and a null page counts as empty.
 */
public abstract class PullRecyAdpater<T> extends HFAdapter implements IDataAdapter<List<T>> {
    private final int mItemLayoutId;
    private final List<T> mItems = new ArrayList<>();

    public PullRecyAdpater(int itemLayoutId) {
        mItemLayoutId = itemLayoutId;
    }

    /** Shows item in the views of holder. */
    protected abstract void convert(RecyViewHolder holder, T item);

    /** The item at position, headers not counted (as HFAdapter.OnItemClickListener reports it). */
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public void notifyDataChanged(List<T> data, boolean isRefresh) {
        if (isRefresh) {
            mItems.clear();
        }
        if (data != null) {
            mItems.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        return new RecyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(mItemLayoutId, parent, false));
    }

    @Override
    protected void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        convert((RecyViewHolder) holder, mItems.get(position));
    }

    @Override
    protected int getItemCountHF() {
        return mItems.size();
    }
}
