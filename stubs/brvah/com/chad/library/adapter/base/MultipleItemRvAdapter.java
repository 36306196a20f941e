// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x: MultipleItemRvAdapter, an adapter whose rows are
// laid out and bound by one registered BaseItemProvider per view type.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    private SparseArray<BaseItemProvider> mItemProviders;
    protected ProviderDelegate mProviderDelegate;
    private int mBindingPosition;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /** Registers the providers; the subclass constructor calls it once its fields are set. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
        mItemProviders = mProviderDelegate.getItemProviders();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? getViewType(item) : -255;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = mItemProviders.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no ItemProvider registered for view type " + viewType);
        }
        provider.mContext = parent.getContext();
        return createBaseViewHolder(parent, provider.layout());
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        mBindingPosition = position - getHeaderLayoutCount();
        super.onBindViewHolder(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(final V helper, final T item) {
        final BaseItemProvider provider = mItemProviders.get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        // The provider gets the bind position minus headers; the library derives it from the
        // holder's layout position minus the header count instead.
        final int position = mBindingPosition;
        provider.convert(helper, item, position);
        View itemView = helper.itemView;
        if (getOnItemClickListener() == null) {
            itemView.setOnClickListener(v -> {
                int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
                provider.onClick(helper, getItem(pos), pos);
            });
        }
        if (getOnItemLongClickListener() == null) {
            itemView.setOnLongClickListener(v -> {
                int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
                return provider.onLongClick(helper, getItem(pos), pos);
            });
        }
    }
}
