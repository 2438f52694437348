/*
 * Feeds a RecyclerView from one list of VideoItem rows, with an optional header, footer and empty
 * view placed around them by getItemCount and getItemViewType. The getType value of each data row
 * picks the holder and layout in onCreateViewHolder. onBindViewHolder fills that holder from the
 * item and attaches click handlers that call the listeners stored by the setters. Data indexes are
 * adapter positions minus getHeaderCount, so lookups and card click callbacks shift by one when a
 * header is attached. Under a GridLayoutManager, the three card types take half a row and all
 * other rows take the full width.
 */
package com.dranoto.student_class.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.student_class.intf.OnRecyclerViewItemLivingClassListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemBeforeClassPlayListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemClickBecomeStudentListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemClickBeforeClassListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemStartClassListener;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.FunctionUtile;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 * 标题：课堂-课堂类型-新适配类
 */
public class Hh13002_StudentClassHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide loads and the level helper during binding; the holders inflate their layouts
     * with the parent's context instead.
     */
    private Context mContext;
    /**
     * This is the very list passed to the constructor, not a copy, so addDataList and refreshData
     * also change the caller's list.
     */
    private ArrayList<VideoItem> videoList;
    /**
     * Header, footer and empty types are decided from position and list state. Item types below
     * come from VideoItem.getType and share the same number space with them, and
     * onCreateViewHolder chooses by value alone.
     */
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    /**
     * In the grid span lookup, these two types take the whole row.
     */
    public static final int TYPE_FULL_SPAN = 5;  // 整个Item占满一行
    public static final int TYPE_FULL_SPAN_ALT = 51;  // 整个Item占满一行
    public static final int TYPE_EMPTY = 3;  // 空数据

    //课程类型
    public static final int TYPE_BECOME_TEACHER = 11;  //成为老师
    public static final int TYPE_LIVING_HEADER = 9;  //正在直播
    public static final int TYPE_LIVING_CLASS = 91;  //直播课

    public static final int TYPE_BEGIN_START_HEADER = 7;  //即将开课Header

    public static final int TYPE_BEFORE_CLASS_HEADER = 8;  //课前列表header
    public static final int TYPE_BEFORE_CLASS = 81;  //课前列表
    public static final int TYPE_BEGIN_START_CLASS = 10;  //即将开课或者正在直播

    /**
     * Each view is null until it is set. headerView and footerView decide whether getHeaderCount
     * and getFooterCount return 1, and emptyView replaces all rows while the list is empty.
     */
    private View headerView, footerView, emptyView;

    /**
     * The grid card size is shared by all card types and set once in the constructor, so it keeps
     * the screen width read at that time.
     */
    private int itemWidth;
    private int itemHeight;

    /**
     * Any listener may stay null. The click handlers read these fields when the click happens, so
     * a listener set after binding is still used, and a null one makes the click do nothing.
     */
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemBeforeClassPlayListener beforePlayClickListener;
    private OnRecyclerViewItemStartClassListener startClassClickListener;
    private OnRecyclerViewItemLivingClassListener livingClassClickListener;
    private OnRecyclerViewItemClickBeforeClassListener beforeClassClickListener;
    private OnRecyclerViewItemClickBecomeStudentListener becomeStudentClickListener;

    public Hh13002_StudentClassHomeAdapter(Context context, ArrayList<VideoItem> videoArrayList) {
        super();
        this.mContext = context;
        this.videoList = videoArrayList;

        // Two columns after subtracting 6 from the screen width. For a screen width of 1080, (1080
        // - 4 - 2) / 2 = 537 wide and 537 * 6 / 5 = 644 high, with integer division dropping the
        // remainder.
        itemWidth = (DensityUtils.screenWidth(context) - 4 - 2) / 2;
        itemHeight = itemWidth * 6 / 5;

    }

    //添加启动直播点击监听事件
    public void setOnRecyclerViewItemStartClassClickListener(OnRecyclerViewItemStartClassListener listener) {
        this.startClassClickListener = listener;
    }

    //添加正在直播点击监听事件
    public void setOnRecyclerViewItemLivingClassClickListener(OnRecyclerViewItemLivingClassListener listener) {
        this.livingClassClickListener = listener;
    }

    //添加观看直播点击监听事件
    public void setOnRecyclerViewItemBeforePlayClickListener(OnRecyclerViewItemBeforeClassPlayListener listener) {
        this.beforePlayClickListener = listener;
    }


    //添加点击事件
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.itemClickListener = mOnItemClickListener;
    }

    //添加课前点击事件
    public void setOnRecyclerViewItemClickBeforeClassListener(OnRecyclerViewItemClickBeforeClassListener mOnItemClickListener) {
        this.beforeClassClickListener = mOnItemClickListener;
    }

    //点击成为老师
    public void setOnRecyclerViewItemClickBecomeStudentListener(OnRecyclerViewItemClickBecomeStudentListener mOnItemClickListener) {
        this.becomeStudentClickListener = mOnItemClickListener;
    }

    //判断当前item是否是HeadView或者FootView
    @Override
    public int getItemViewType(int position) {
        // Decides the row kind in a fixed order. The empty check comes first so that, with an
        // empty list, position 0 is the empty row even if a header or footer is attached. With a
        // header and 3 items, position 0 is the header, positions 1 to 3 ask the item for its
        // type, and position 4 is the footer.
        int dataItemCount = videoList.size();
        if (dataItemCount == 0 && emptyView != null) { // 这个判断是用来决定空数据的时候显示emptyView
            return TYPE_EMPTY;
        } else if (position < getHeaderCount()) {
            return TYPE_HEADER;
        } else if (position >= dataItemCount + getHeaderCount()) {
            return TYPE_FOOTER;
        } else {
            return getItem(position).getType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Maps the view type to a holder. Header, footer and empty reuse the single views handed
        // in earlier, while every other type inflates its own layout with attachToRoot false,
        // because RecyclerView attaches rows itself.
        RecyclerView.ViewHolder holder = null;
        if (type == TYPE_HEADER) {
            holder = new HeaderHolder(headerView);
        } else if (type == TYPE_FOOTER) {
            holder = new FooterHolder(footerView);
        } else if (type == TYPE_EMPTY) {
            holder = new EmptyHolder(emptyView);
        } else if (type == TYPE_BEGIN_START_HEADER) {   //即将开课，已开课标题
            holder = new BeginStartClassHeaderHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.hh11001_activity_begin_start_class_header, viewGroup, false));
        } else if (type == TYPE_BEFORE_CLASS_HEADER) {   //课前列表
            holder = new BeforeClassHeaderHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.hh11001_activity_before_class_header, viewGroup, false));
        } else if (type == TYPE_BEFORE_CLASS) {   //课前列表
            holder = new BeforeClassHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.hh11001_activity_before_class_new, viewGroup, false));
        } else if (type == TYPE_BEGIN_START_CLASS) {   //待开课或者直播中的课程
            holder = new BeginStartClassNewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.hh11001_activity_begin_start_class, viewGroup, false));
        } else if (type == TYPE_LIVING_HEADER) {   //正在直播列表header
            holder = new LivingClassHeaderHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.hh13002_activity_living_class_header, viewGroup, false));
        } else if (type == TYPE_LIVING_CLASS) {   //正在直播item
            holder = new LivingClassHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.hh13002_activity_living_class, viewGroup, false));
        } else if (type == TYPE_BECOME_TEACHER) {   //成为老师
            holder = new BecomeTeacherHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.hh11001_activity_become_teacher, viewGroup, false));
        } else {
            // An item type without a case above ends here, so every type a VideoItem can carry
            // needs a branch.
            throw new RuntimeException("there is no type which matches this type " + type + ",please make sure your are using type correctly");
        }

        return holder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the class of the holder rather than on the view type. The live-class
        // header has nothing to fill, so its branch is empty.
        if (holder instanceof Hh13002_StudentClassHomeAdapter.LivingClassHeaderHolder) {  //正在直播header
        } else if (holder instanceof Hh13002_StudentClassHomeAdapter.LivingClassHolder) {  //正在直播列表
            final VideoItem item = getItem(position);
            final Hh13002_StudentClassHomeAdapter.LivingClassHolder livingClassHolder = (Hh13002_StudentClassHomeAdapter.LivingClassHolder) holder;
            // Forces the preview to the computed grid cell size so every live card has the same
            // width and height, whatever the size of the image.
            FrameLayout.LayoutParams itemLayoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            livingClassHolder.previewImage.setLayoutParams(itemLayoutParams);

            // The avatar is cropped to a circle; when loading fails, Glide shows the default
            // avatar drawable instead.
            Glide.with(mContext)
                    .load(item.getAvatar())
                    .error(R.drawable.icon_avatar_default)
                    .transform(new GlideCircleTransform(mContext))
                    .into(livingClassHolder.avatarImage);
            Glide.with(mContext)
                    .load(item.getSmeta())
                    .error(R.drawable.default_bg)
                    .into(livingClassHolder.previewImage);

            // Visibility is set in both branches because holders are recycled. Without the GONE
            // branch, a row with no game icon would keep the icon shown by an earlier item.
            if (StringUtils.isNotEmpty(item.getGame_big_icon())) {
                livingClassHolder.gameIconView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getGame_big_icon())
                        .error(R.drawable.default_bg)
                        .into(livingClassHolder.gameIconView);
            } else {
                livingClassHolder.gameIconView.setVisibility(View.GONE);
            }
            livingClassHolder.textTitleView.setText(item.getChannel_title());
            livingClassHolder.praiseNumView.setText(item.getVideo_praise_num());
            livingClassHolder.levelView.setText(item.getUser_level());

            // The level text must be a decimal integer. Integer.parseInt throws
            // NumberFormatException for null, empty or other text, which aborts this bind.
            int userLevel = Integer.parseInt(item.getUser_level());
            FunctionUtile.setLevel(mContext, livingClassHolder.levelView, userLevel);

            //直播信息
            livingClassHolder.onlineNumView.setText(item.getOnline_num());
            livingClassHolder.liveTitleView.setText(item.getChannel_title());
            // Clearing to empty text matters for recycled holders, which would otherwise keep the
            // location of the previous item.
            if (StringUtils.isNotEmpty(item.getChannel_location())) {
                livingClassHolder.locationView.setText(item.getChannel_location());
            } else {
                livingClassHolder.locationView.setText("");
            }
            livingClassHolder.nicknameView.setText(item.getUser_nicename());
            livingClassHolder.previewImage.setLayoutParams(itemLayoutParams);

            //获取付费状态
            String isPayLiving = item.getIs_pay_living();
            // The status text is decided in three steps, each overwriting the last: pay state,
            // then password, then per-minute charge. For example, is_pay_living "1",
            // user_pay_living "0", need_password "1" and minute_charge "3" first give "直播  付费",
            // then "密码", and end as "3/分钟".
            String userPayLiving = item.getUser_pay_living();

            // is_pay_living "0" gives the plain label. Otherwise, user_pay_living "0" gives the
            // pay-required label, and any other value, null included, gives the paid label.
            if ("0".equals(isPayLiving)) {
                livingClassHolder.statusView.setText("直播");
            } else if ("0".equals(userPayLiving)) {
                livingClassHolder.statusView.setText("直播  付费");
            } else {
                livingClassHolder.statusView.setText("直播  已付费");
            }

            // The empty check keeps parseInt from seeing empty input. Non-empty values must be
            // integers, and only 1 switches the label to the password text.
            if (StringUtils.isNotEmpty(item.getNeed_password())) { // 是否需要密码
                int needPassword = Integer.parseInt(item.getNeed_password());
                if (needPassword == 1) {
                    livingClassHolder.statusView.setText("密码");
                }
            }

            // A positive per-minute charge replaces every earlier label with the raw charge string
            // followed by the per-minute suffix. Zero or a negative value leaves the previous
            // label.
            if (StringUtils.isNotEmpty(item.getMinute_charge())) { // 计时收费
                int minuteCharge = Integer.parseInt(item.getMinute_charge());
                if (minuteCharge > 0) {
                    livingClassHolder.statusView.setText(item.getMinute_charge() + "/分钟");
                }
            }


            // The index is computed at click time from the holder's current layout position minus
            // the header, so it stays a data index even if rows have moved since binding.
            livingClassHolder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (livingClassClickListener != null) {
                        livingClassClickListener.onRecyclerViewItemLivingClass(v, livingClassHolder.getLayoutPosition() - getHeaderCount());
                    }
                }
            });

        } else if (holder instanceof BeginStartClassHeaderHolder) {  //即将开课，已开课标题

            final VideoItem item = getItem(position);

            final BeginStartClassHeaderHolder startHeaderHolder = (BeginStartClassHeaderHolder) holder;
            // Unlike the card clicks, the more button in this header reports its raw layout
            // position, header row included.
            startHeaderHolder.moreLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(v, startHeaderHolder.getLayoutPosition());
                    }
                }
            });

        } else if (holder instanceof BeginStartClassNewHolder) {   //即将开课或者正在直播

            VideoItem item = getItem(position);

            final BeginStartClassNewHolder startClassHolder = (BeginStartClassNewHolder) holder;
            // Only the exact string "1" counts as started and gets red text. Any other value, null
            // included, shows the upcoming text in black. Both branches set the color so a
            // recycled holder does not keep the color of the other state.
            if ("1".equals(item.getIs_start())) {
                startClassHolder.livingStatusView.setText("正在直播中...");
                startClassHolder.livingStatusView.setTextColor(Color.parseColor("#FF0000"));
            } else {
                startClassHolder.livingStatusView.setText("即将开课中...");
                startClassHolder.livingStatusView.setTextColor(Color.parseColor("#000000"));
            }

            FrameLayout.LayoutParams itemLayoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            startClassHolder.coverImage.setLayoutParams(itemLayoutParams);

            startClassHolder.beginTimeView.setText(item.getBegin_time());
            startClassHolder.endTimeView.setText(item.getEnd_time());
            startClassHolder.classTitleView.setText(item.getClass_title());

            // CropSquareTransformation crops the cover to a square before it is shown in the
            // fixed-size cover view.
            Glide.with(mContext)
                    .load(item.getImg()).bitmapTransform(new CropSquareTransformation(mContext))
                    .into(startClassHolder.coverImage);

            //触发开始上课
            startClassHolder.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startClassClickListener != null) {
                        startClassClickListener.onRecyclerViewItemClickStartClassPlayClass(v, startClassHolder.getLayoutPosition() - getHeaderCount());
                    }
                }
            });

        } else if (holder instanceof BeforeClassHolder) {  //课前列表

            final VideoItem item = getItem(position);

            final BeforeClassHolder beforeClassHolder = (BeforeClassHolder) holder;

            FrameLayout.LayoutParams itemLayoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            beforeClassHolder.coverImage.setLayoutParams(itemLayoutParams);

            beforeClassHolder.startTimeView.setText(item.getBtime());  //直播时间
            beforeClassHolder.classTitleView.setText(item.getVideo_title());  //课程标题

            Glide.with(mContext)
                    .load(item.getBefore_img()).bitmapTransform(new CropSquareTransformation(mContext))
                    .into(beforeClassHolder.coverImage);

            //是否付费
            String userPay = item.getUser_pay();
            String isPay = item.getIs_pay();
            String payPrice = item.getPay_price();
            // The pay label appears only when is_pay is exactly "1". Then user_pay "0" shows the
            // pay-required text, and any other value shows the paid text. The GONE branch resets
            // recycled holders whose earlier item was paid.
            if ("1".equals(isPay)) {
                beforeClassHolder.payStatusView.setVisibility(View.VISIBLE);
                if ("0".equals(userPay)) {
                    beforeClassHolder.payStatusView.setText("付费");
                } else {
                    beforeClassHolder.payStatusView.setText("已付费");
                }
            } else {
                beforeClassHolder.payStatusView.setVisibility(View.GONE);
            }

            //直播课被点击，查看这节课的信息
            beforeClassHolder.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (beforePlayClickListener != null) {
                        // Converts the clicked holder's current layout position to a list index;
                        // with a header attached, the card at layout position 5 reports 4.
                        int i = beforeClassHolder.getLayoutPosition() - getHeaderCount();
                        beforePlayClickListener.onRecyclerViewItemClickBeforeClassPlayClass(v, i);
                    }
                }
            });

        } else if (holder instanceof BeforeClassHeaderHolder) {  //课前列表header

            final VideoItem item = getItem(position);

            final BeforeClassHeaderHolder beforeHeaderHolder = (BeforeClassHeaderHolder) holder;
            // Reports the raw layout position of the header, header row included, to the
            // before-class listener.
            beforeHeaderHolder.headerLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (beforeClassClickListener != null) {
                        beforeClassClickListener.onRecyclerViewItemClickBeforeClass(v, beforeHeaderHolder.getLayoutPosition());
                    }
                }
            });

        } else if (holder instanceof Hh13002_StudentClassHomeAdapter.BecomeTeacherHolder) {  //成为老师按钮

            final Hh13002_StudentClassHomeAdapter.BecomeTeacherHolder becomeTeacherHolder = (Hh13002_StudentClassHomeAdapter.BecomeTeacherHolder) holder;

            // Clicks on this row go to becomeStudentClickListener with the raw layout position,
            // header row included.
            becomeTeacherHolder.becomeTeacherLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (becomeStudentClickListener != null) {
                        becomeStudentClickListener.onRecyclerViewItemClickBecomeStudent(v, becomeTeacherHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Turns an adapter position into a list index; with a header, adapter position 1 is list index
     * 0. For the header or footer row, the index falls outside the data and ArrayList.get throws
     * an index exception.
     */
    private VideoItem getItem(int position) {    //这里的position需要减去HeadView的个数 因为我们的数据源中是不包含HeadView的数据的
        return videoList.get(position - getHeaderCount());
    }

    /**
     * All position arithmetic in the adapter relies on this being at most 1.
     */
    private int getHeaderCount() { //如果有 返回1
        return headerView == null ? 0 : 1;
    }

    private int getFooterCount() { //如果有 返回1
        return footerView == null ? 0 : 1;
    }

    //添加HeadView
    public void addHeader(View headerView) {
        // The header becomes adapter position 0, and every data row shifts down by one.
        this.headerView = headerView;
        notifyItemInserted(0); // 通知 第0个 有数据添加了
    }

    public void removeHeader() {
        // Position 0 is announced as removed, then the view is dropped. After that, getHeaderCount
        // returns 0 and the data rows shift up by one.
        notifyItemRemoved(0);
        this.headerView = null;
    }

    //添加FootView
    public void addFooter(View footer) {
        this.footerView = footer;
        // The footer sits after the header and all data rows; with a header and 10 items, it is
        // inserted at position 11.
        notifyItemInserted(getHeaderCount() + videoList.size());//通知 最后一个 有数据添加了
    }

    public void removeFooter() {
        notifyItemRemoved(getHeaderCount() + videoList.size());
        this.footerView = null;
    }

    //添加数据
    public void addDataList(List<VideoItem> datas) {
        // The argument must not be null, since ArrayList.addAll throws NullPointerException on a
        // null collection.
        videoList.addAll(datas);
        // Every row is redrawn, so all appended items show and rows cleared by refreshData go.
        notifyDataSetChanged();
    }

    //刷新数据
    public void refreshData(List<VideoItem> datas) {
        // Clears the list, then appends through addDataList, so a single full change notification
        // covers both steps. An empty argument leaves the list empty, which shows the empty view
        // when one is set.
        videoList.clear();
        addDataList(datas);
    }

    /**
     * 添加空数据的时候显示的视图
     *
     * @param emptyView
     */
    public void setEmptyView(View emptyView) {
        // A full refresh is needed because setting the view can change the item count, from 0 to 1
        // when the list is empty.
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no data and an empty view, the empty row is the only row, and header and footer are
        // not counted. Otherwise, a header, 4 items and a footer give 6.
        int dataItemCount = videoList.size();
        if (dataItemCount == 0 && emptyView != null) { // 这个判断是用来决定空数据的时候显示emptyView
            return 1;
        } else { // 这个return的数值非常重要，来决定有多少个item显示在布局中
            return dataItemCount + getHeaderCount() + getFooterCount();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only grid layouts get a span lookup; other layout managers are left untouched.
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {  //所有的Header和Footer都占一行
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reuses getItemViewType, so header, footer and empty positions are sized by
                    // the same rules that drive creation. The three card types take half the span
                    // count, so with 2 spans two cards share a row; every other type fills the
                    // row.
                    switch (getItemViewType(position)) {
                        case TYPE_HEADER: //设置Header占满一行
                            return gridLayoutManager.getSpanCount();
                        case TYPE_FOOTER://设置Footer占满一行
                            return gridLayoutManager.getSpanCount();
                        case TYPE_LIVING_CLASS://直播课占半行
                            return gridLayoutManager.getSpanCount() / 2;
                        case TYPE_BEGIN_START_CLASS://即将开课占半行
                            return gridLayoutManager.getSpanCount() / 2;
                        case TYPE_BEFORE_CLASS://课前列表占半行
                            return gridLayoutManager.getSpanCount() / 2;
                        case TYPE_FULL_SPAN://设置FULL_SPAN占满一行
                            return gridLayoutManager.getSpanCount();
                        case TYPE_FULL_SPAN_ALT://设置FULL_SPAN_ALT占满一行
                            return gridLayoutManager.getSpanCount();
                        default:
                            return gridLayoutManager.getSpanCount();
                    }
                }
            });
        }
    }

    //页头
    class HeaderHolder extends RecyclerView.ViewHolder {
        /**
         * Wraps the single headerView from addHeader. onBindViewHolder has no branch for this
         * class, so nothing is bound.
         */
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    //页尾
    class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    //空状态
    class EmptyHolder extends RecyclerView.ViewHolder {
        /**
         * Wraps emptyView, which is shown as the only row while the list is empty.
         */
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    //正在直播列表header
    class LivingClassHeaderHolder extends RecyclerView.ViewHolder {
        /**
         * Takes an inflated layout but binds no fields; its branch in onBindViewHolder does
         * nothing.
         */
        public LivingClassHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    //直播列表
    class LivingClassHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_title)
        TextView textTitleView;  //标题
        //直播
        @Bind(R.id.item_linear_video_container)
        LinearLayout containerLayout;  //容器
        @Bind(R.id.item_image_video_preview)
        ImageView previewImage;
        @Bind(R.id.video_praise_num)
        TextView praiseNumView;  //点赞数
        @Bind(R.id.tv_user_level)
        TextView levelView;  //用户等级
        @Bind(R.id.item_game_icon)
        ImageView gameIconView;  //图标
        //直播
        @Bind(R.id.text_live_status)
        TextView statusView; // 直播状态
        @Bind(R.id.text_live_title)
        TextView liveTitleView; // 直播标题
        @Bind(R.id.text_live_user_location)
        TextView locationView; // 直播位置
        @Bind(R.id.text_live_user_nicename)
        TextView nicknameView;
        @Bind(R.id.image_live_user_avatar)
        ImageView avatarImage;
        @Bind(R.id.text_live_online_num)
        TextView onlineNumView; // 在线人数


        public LivingClassHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field from itemView when the holder is created, so
            // onBindViewHolder can use the fields directly. A missing id fails here rather than
            // during binding.
            ButterKnife.bind(this, itemView);
        }
    }

    //即将开课或者正在直播
    class BeginStartClassNewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.begin_class_img)
        ImageView coverImage;  //课程封面
        @Bind(R.id.begin_time)
        TextView beginTimeView;  //开始时间
        @Bind(R.id.end_time)
        TextView endTimeView;  //结束时间
        @Bind(R.id.class_title)
        TextView classTitleView;  //课程title
        @Bind(R.id.is_living)
        TextView livingStatusView;  //直播状态


        public BeginStartClassNewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, not on each bind, because holders are reused
            // across rows.
            ButterKnife.bind(this, itemView);
        }
    }

    //课前列表
    class BeforeClassHolder extends RecyclerView.ViewHolder {
        /**
         * onBindViewHolder resizes coverImage and toggles payStatusView on each bind; the other
         * two fields only receive text.
         */
        @Bind(R.id.before_class_img)
        ImageView coverImage;  //课程封面
        @Bind(R.id.start_time)
        TextView startTimeView;  //开始时间
        @Bind(R.id.before_class_title)
        TextView classTitleView;  //课程title
        @Bind(R.id.text_vedio_pay)
        TextView payStatusView;  //付费状态


        public BeforeClassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //即将开课header
    class BeginStartClassHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.start_more_linear)
        LinearLayout moreLinear;  //更多


        public BeginStartClassHeaderHolder(View itemView) {
            super(itemView);
            // moreLinear receives its click listener in onBindViewHolder each time the row is
            // bound.
            ButterKnife.bind(this, itemView);
        }
    }

    //课前列表header
    class BeforeClassHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.before_class_header_linear)
        LinearLayout headerLinear;  //更多


        public BeforeClassHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //成为老师
    class BecomeTeacherHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.become_teacher)
        LinearLayout becomeTeacherLayout;  //成为老师


        /**
         * Binding happens once here; onBindViewHolder only attaches the click listener.
         */
        public BecomeTeacherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
