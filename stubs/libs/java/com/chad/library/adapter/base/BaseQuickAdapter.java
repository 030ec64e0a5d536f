// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): BaseQuickAdapter.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a data list: one layout, bound by convert. Header and footer views sit in their own
 * rows; the empty view replaces the data rows while the list is empty. Click positions are data
 * positions (headers not counted).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER = 0x10000111, EMPTY = 0x10000555, FOOTER = 0x10000333;

    protected List<T> mData;
    private final int layoutResId;
    private LinearLayout header, footer;
    private FrameLayout empty;
    private boolean useEmpty = true, headerAndEmpty, footerAndEmpty;
    private OnItemClickListener itemClickListener;
    OnItemChildClickListener childClickListener;
    private RecyclerView recyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // Copies the given list, whereas the library keeps the caller's list itself, so later
        // changes to that list show there but not here.
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        // Copies again, unlike the library, which adopts the list passed in.
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Inserts the sub items of every collapsed expandable row after it. */
    @SuppressWarnings("unchecked")
    public void expandAll() {
        // Expands only one level: sub items that are themselves expandable stay collapsed, whereas
        // the library's expandAll expands them too.
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i) instanceof IExpandable && !((IExpandable<?>) mData.get(i)).isExpanded()) {
                IExpandable<T> item = (IExpandable<T>) mData.get(i);
                item.setExpanded(true);
                mData.addAll(i + 1, item.getSubItems());
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void addHeaderView(View view) {
        header = addTo(header, view);
    }

    public void addFooterView(View view) {
        footer = addTo(footer, view);
    }

    private LinearLayout addTo(LinearLayout box, View view) {
        if (box == null) {
            box = new LinearLayout(view.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        box.addView(view);
        notifyDataSetChanged();
        return box;
    }

    public void setEmptyView(View view) {
        empty = new FrameLayout(view.getContext());
        empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        empty.addView(view);
        notifyDataSetChanged();
    }

    public void isUseEmpty(boolean useEmpty) {
        this.useEmpty = useEmpty;
        notifyDataSetChanged();
    }

    public void setHeaderFooterEmpty(boolean headerAndEmpty, boolean footerAndEmpty) {
        this.headerAndEmpty = headerAndEmpty;
        this.footerAndEmpty = footerAndEmpty;
        notifyDataSetChanged();
    }

    int getHeaderLayoutCount() {
        return header == null ? 0 : 1;
    }

    private boolean emptyShown() {
        return empty != null && useEmpty && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        int footers = footer == null ? 0 : 1;
        if (emptyShown()) {
            return 1 + (headerAndEmpty ? getHeaderLayoutCount() : 0) + (footerAndEmpty ? footers : 0);
        }
        return getHeaderLayoutCount() + mData.size() + footers;
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (emptyShown()) {
            int emptyAt = headerAndEmpty ? headers : 0;
            return position < emptyAt ? HEADER : position == emptyAt ? EMPTY : FOOTER;
        }
        if (position < headers) return HEADER;
        int index = position - headers;
        return index < mData.size() ? getDefItemViewType(index) : FOOTER;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    private static boolean special(int viewType) {
        return viewType == HEADER || viewType == EMPTY || viewType == FOOTER;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (special(viewType)) {
            return (K) new BaseViewHolder(viewType == HEADER ? header : viewType == EMPTY ? empty : footer);
        }
        K holder = createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
        holder.adapter = this;
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        }
        return holder;
    }

    /** Builds the holder class named by the subclass's type argument (an inner class gets this adapter). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (!(c.getGenericSuperclass() instanceof ParameterizedType)) continue;
            for (Type t : ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()) {
                if (!(t instanceof Class) || !BaseViewHolder.class.isAssignableFrom((Class<?>) t)) continue;
                Class<?> k = (Class<?>) t;
                try {
                    if (k.isMemberClass() && !Modifier.isStatic(k.getModifiers())) {
                        Constructor<?> inner = k.getDeclaredConstructor(k.getEnclosingClass(), View.class);
                        inner.setAccessible(true);
                        return (K) inner.newInstance(this, view);
                    }
                    Constructor<?> plain = k.getDeclaredConstructor(View.class);
                    plain.setAccessible(true);
                    return (K) plain.newInstance(view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (!special(holder.getItemViewType())) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView view) {
        recyclerView = view;
        if (view.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) view.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return special(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
