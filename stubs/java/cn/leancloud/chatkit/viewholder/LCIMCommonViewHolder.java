/*
 * Stand-in for cn.leancloud.chatkit.viewholder.LCIMCommonViewHolder (the chat kit, which no
 * registry serves). Own code, written from its caller (lean.ContactItemHolder): a RecyclerView
 * holder whose row is inflated from a layout, filled by bindData, and made by a ViewHolderCreator.
 */
package cn.leancloud.chatkit.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class LCIMCommonViewHolder<T> extends RecyclerView.ViewHolder {

    public interface ViewHolderCreator<VH extends LCIMCommonViewHolder> {
        VH createByViewGroupAndType(ViewGroup parent, int viewType);
    }

    public LCIMCommonViewHolder(Context context, ViewGroup root, int layoutRes) {
        super(LayoutInflater.from(context).inflate(layoutRes, root, false));
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public abstract void bindData(T data);
}
