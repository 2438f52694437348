/*
 * Feeds a RecyclerView one row per ApprenticeItem awaiting approval, showing a circular avatar and
 * a nickname along with pass, agree and delete buttons. onCreateViewHolder inflates the row
 * layout, and the holder binds its views through ButterKnife. onBindViewHolder fills those views
 * from the item at that position and wires each button and the avatar to one of four optional
 * callbacks. The four setters can run at any time, because each click reads its callback field
 * only when the click happens.
 */
package com.dranoto.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemClickAccpectListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemClickDelListener;
import com.dranoto.teacher.model.ApprenticeItem;
import com.dranoto.utils.GlideCircleTransform;

import java.util.ArrayList;

public class Hh11023_ApprenticeToBeAuditedAdapter extends RecyclerView.Adapter<Hh11023_ApprenticeToBeAuditedAdapter.ContributionViewHolder> {
    private ArrayList<ApprenticeItem> items;
    private Context mContext;

    /**
     * Keeps the caller's list rather than a copy, so changes the caller later makes to it show up
     * here once the adapter is notified.
     */
    public Hh11023_ApprenticeToBeAuditedAdapter(Context context, ArrayList<ApprenticeItem> items) {
        mContext = context;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    public void setOnRecyclerViewItemGetPersonClickListener(OnRecyclerViewItemGetPersonListener listener) {
        mGetPersonlistener = listener;
    }

    public void setOnRecyclerViewItemClickAccpectListener(OnRecyclerViewItemClickAccpectListener listener) {
        mAccpectlistener = listener;
    }

    public void setOnRecyclerViewItemClickDelListener(OnRecyclerViewItemClickDelListener listener) {
        mDellistener = listener;
    }

    private OnRecyclerViewItemGetPersonListener mGetPersonlistener;


    private OnRecyclerViewItemClickListener mListener;
    private OnRecyclerViewItemClickAccpectListener mAccpectlistener;
    private OnRecyclerViewItemClickDelListener mDellistener;

    @Override
    public ContributionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent supplies only layout params; RecyclerView adds the
        // row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh11023_fragment_apprentice_to_be_audited_item, parent, false);
        return new ContributionViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ContributionViewHolder holder, final int position) {
        ApprenticeItem item = items.get(position);

        // Loads the avatar cropped to a circle; if loading fails, the default avatar icon is shown
        // instead.
        Glide.with(mContext)
                .load(item.getAvatar())
                .error(R.drawable.icon_avatar_default)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.avatar);

        holder.nicename.setText(item.getUser_nicename());
        holder.passButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that comes before the matching setter has run is ignored. The position
                // is read at click time with getLayoutPosition rather than taken from the
                // bind-time argument, so it matches where the row currently sits.
                if (mListener != null) {
                    mListener.onRecyclerViewItemClick(v, holder.getLayoutPosition());
                }
            }
        });

        holder.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAccpectlistener != null) {
                    mAccpectlistener.onRecyclerViewItemClickAccpectClass(v, holder.getLayoutPosition());
                }
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDellistener != null) {
                    mDellistener.onRecyclerViewItemClickDelClass(v, holder.getLayoutPosition());
                }
            }
        });

        // Tapping the avatar, not the whole row, is what reports the position to the person
        // callback.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGetPersonlistener != null) {
                    mGetPersonlistener.onRecyclerViewItemGetPerson(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list exactly; this adapter has no header or footer
        // rows.
        return items.size();
    }

    class ContributionViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.pass)
        Button passButton;
        @Bind(R.id.agree)
        Button agreeButton;
        @Bind(R.id.delete_but)
        Button deleteButton;

        @Bind(R.id.contribution_nicename)
        TextView nicename;
        @Bind(R.id.contribution_avatar)
        ImageView avatar;
        @Bind(R.id.contribution_item_container)
        LinearLayout itemContainer;

        public ContributionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
