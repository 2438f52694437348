/*
 * Draws a vertical scrolling picker of strings, with the selected text large and opaque in the
 * middle and its neighbours shrinking and fading with distance. A finger drag moves moveOffset.
 * Once the offset passes half an item spacing, the selection steps by one and the offset is pulled
 * back by one spacing. The step is made by rotating dataList in loop mode or by changing
 * selectedIndex otherwise. On release a Timer posts to scrollHandler every 10 ms; the handler
 * walks moveOffset back to 0 and then calls the listener with the selected text.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dranoto.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {
    private Paint primaryPaint;//中间大字体的画笔
    private Paint secondaryPaint;//两边小字体的画笔
    private List<String> dataList;//text 内容(数据)
    private int selectedIndex = 0;//被选中的索引
    private int viewWidth;//整个控件的大小
    private int viewHeight;

    private onSelectListener listener;

    private boolean isLoop = true;//是否启用循环滚动

    /**
     * Overwritten in onMeasure from the view height, and drawing waits for that, so these starting
     * values are never drawn.
     */
    private float maxTextSize = 80;//最大文字
    private float minTextSize = 40;//最小文字

    private float maxAlpha = 255;//最大的透明度
    private float minAlpha = 120;//最小的透明度

    /**
     * The spacing between item centres is minTextSize times this factor, and half that spacing is
     * the drag distance that changes the selection.
     */
    public static final float itemSpacingFactor = 2.8f;// item_spacing = item_height * item_spacing_factor
    /**
     * Pixel shift of all items from their rest position; positive moves text down, and 0 means the
     * selection is aligned.
     */
    private float moveOffset = 0;

    private float lastTouchY;//上次触摸的Y坐标
    private MyTimerTask scrollTask;
    private Timer timer;

    public static final float snapStep = 10;//每次回弹滚动的距离

    private boolean isMeasured = false;//当前view 是否已经获取视图的大小

    private boolean canScroll = true;

    //回弹滚动的处理器
    private Handler scrollHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Each tick moves moveOffset 10 px toward 0; once it is within 10 px, the tick snaps
            // it to 0, ends the task and reports the selection. Example: 35 becomes 25, 15, 5,
            // then 0 on the fourth tick. The Handler is built without a looper argument, so it
            // runs on the thread that created the view, not on the Timer thread.
            if(Math.abs(moveOffset)<snapStep){//如果小于要滚的距离 ,就直接滚到目标位置
                moveOffset = 0;
                if(scrollTask != null){//取消滚动
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();//回调通知监听者
                }
            }else {
                moveOffset = moveOffset - moveOffset/Math.abs(moveOffset) * snapStep;//向目标位置移动一步
            }
            invalidate();//重绘
        }
    };

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context has to be set before init, which reads colours through it.
        this.context = context;
        init();
    }

    /**
     * 选择切换时回调
     * @param listener
     */
    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    //通知选择监听者，当前被选中的text
    private void notifySelected() {
        if (listener != null) {
            listener.onSelect(dataList.get(selectedIndex));
        }
    }

    /**
     * 设置面板的内容
     *
     * @param datas
     */
    public void setData(List<String> datas) {
        this.dataList = datas;
        // Starts the selection a quarter of the way down, e.g. index 3 for 12 items. The caller's
        // list itself is stored, so loop-mode rotations reorder it.
        selectedIndex = datas.size() / 4;
            invalidate();
    }

    /**
     * 选中指定位置的datas
     *
     * @param selected
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
        if (isLoop) {
            // In loop mode the list is rotated until the chosen text sits at size/2, leaving items
            // on both sides to scroll into. Example: 12 items and selected 9 give distance -3.
            // Three first-to-end shifts move that text to index 6, and selectedIndex follows it to
            // 6.
            int distance = dataList.size() / 2 - selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                   shiftFirstToEnd();//把第一个元素放到最后
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    shiftLastToFront();//把最后一个元素放到最前
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * 选中datas 中等于selected 的项, 得到下标然后调用 setSelected(int position)
     * @param selected
     */
    public void setSelected(String selected) {
        // Only the first equal entry is selected; with no match nothing changes.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).equals(selected)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * shift first string to end
     */
    private void shiftFirstToEnd() {
        // Both shifts do nothing outside loop mode, so callers adjust selectedIndex themselves
        // there.
        if(isLoop){
            String first = dataList.get(0);
            dataList.remove(0);
            dataList.add(first);
        }
    }

    /**
     * shift last to first
     */
    private void shiftLastToFront() {
        if(isLoop){
            String last = dataList.get(dataList.size()-1);
            dataList.remove(dataList.size()-1);
            dataList.add(0,last);
        }
    }
    private Context context;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        //按比例计算maxTextSize和minTextSize
        maxTextSize = viewHeight / 7.0f;
        // Example: a 700 px tall view gives maxTextSize 100 and minTextSize about 45.5, so the
        // item spacing is about 127 px.
        minTextSize = maxTextSize / 2.2f;
        isMeasured = true;
        invalidate();
    }

    private void init() {
        timer = new Timer();
        dataList = new ArrayList<>();
        //初始化中间字体画笔
        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setStyle(Paint.Style.FILL);
        primaryPaint.setTextAlign(Paint.Align.CENTER);
        primaryPaint.setColor(ContextCompat.getColor(context,R.color.text1));
        //初始化两边字体画笔
        secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint.setStyle(Paint.Style.FILL);
        secondaryPaint.setTextAlign(Paint.Align.CENTER);
        secondaryPaint.setColor(ContextCompat.getColor(context,R.color.text2));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isMeasured){
            //绘制数据
            drawItems(canvas);
        }
    }

    private void drawItems(Canvas canvas) {
        //中间项的y值需要根据偏移量进行偏移
        float scale = computeCurve(viewHeight / 4.0f, moveOffset);
        //中间字体的大小
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        // A scale of 1 at offset 0 gives maxTextSize and maxAlpha; size and alpha fall toward
        // their minimums as the offset nears a quarter of the view height.
        primaryPaint.setTextSize(size);
        primaryPaint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));
        float x = (float) (viewWidth / 2.0);//文字横向居中
        float y = (float) (viewHeight / 2.0 + moveOffset);//按照moveOffset偏移
        // Moving the baseline by half of top plus bottom puts the text's vertical middle on y
        // rather than its baseline.
        Paint.FontMetricsInt fmi = primaryPaint.getFontMetricsInt();
        //文字纵向居中
        y = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(dataList.get(selectedIndex), x, y, primaryPaint);
        //绘制选中项上方的选项
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            // Every item above and below is drawn; items farther than a quarter height away get
            // scale 0 and use the minimum size and alpha.
            drawItem(canvas, i, -1);
        }
        //绘制选中项下方的选项
        for (int i = 1; (selectedIndex + i) < dataList.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int i, int type) {
        //与中间项的距离，要加上moveOffset
        float distance = itemSpacingFactor * minTextSize * i + type * moveOffset;
        // Example with a 700 px view and offset 0: the first neighbour sits about 127 px away and
        // r is 175, so scale is 1 - 0.727² ≈ 0.47, giving text about 71 px high and alpha 183.
        float scale = computeCurve(viewHeight / 4.0f, distance);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        secondaryPaint.setTextSize(size);
        secondaryPaint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));
        float x = ((float) (viewWidth / 2.0));
        // type is -1 above and 1 below, so moveOffset shifts the neighbours in the same direction
        // as the centre item.
        float y = (float) (viewHeight / 2.0 + type * distance);
        Paint.FontMetricsInt fmi = secondaryPaint.getFontMetricsInt();
        y = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        //获取所需要绘制的dataList下标
        int index = selectedIndex + type * i;
        canvas.drawText(dataList.get(index), x, y, secondaryPaint);
    }

    /**
     * 使用抛物线计算缩放比例，最小为0
     */
    private float computeCurve(float r, float x) {
        // Parabola 1 - (x/r)²: 1 at x = 0, 0 at |x| = r, and clamped to 0 beyond that.
        float y = (float) (1.0 - Math.pow(x / r, 2));
        if (y < 0) {
            y = 0;
        }
        return y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's movement since the previous event.
                moveOffset += (event.getY() - lastTouchY);
                if (moveOffset > ((minTextSize * itemSpacingFactor) / 2)) {//向下滑过半个项距
                    // Outside loop mode the first item is a hard stop: the offset keeps growing,
                    // and the release snaps it back.
                    if (!isLoop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if(!isLoop) {
                        selectedIndex--;
                    }
                    shiftLastToFront();//把最后一个元素放到最前
                    // Subtracting one spacing keeps the text visually still while the selection
                    // moves by one. Example: with 127 px spacing, an offset of 70 becomes about
                    // -57.
                    moveOffset -= minTextSize * itemSpacingFactor;
                }else if (moveOffset < (-(minTextSize * itemSpacingFactor) / 2)) {//向上滑过半个项距
                    // Dragging up stops at the last index, and the offset is again left for the
                    // release to snap back.
                    if (selectedIndex == dataList.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!isLoop) {//若不循环，则位置++
                        selectedIndex++;                    }
                    shiftFirstToEnd();//把第一个元素放到最后
                    moveOffset += minTextSize * itemSpacingFactor;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP://自动调整,对齐位置
                onTouchUp();
                break;
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        //取消正在进行的回弹任务
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        // The drag then continues from whatever offset the cancelled snap-back had reached.
        lastTouchY = event.getY();
    }

    private void onTouchUp() {
        //偏移量小于浮点误差(0.0001)，已经在选中项位置
        if (Math.abs(moveOffset) < 0.0001) {
            // No snap task starts here, so the listener is not called for this release.
            moveOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        //没有到选中项位置，启动定时器回弹到选中项位置
        scrollTask = new MyTimerTask(scrollHandler);
        // Runs the task at once and then every 10 ms; each run only posts a message, and
        // scrollHandler does the work.
        timer.schedule(scrollTask, 0, 10);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When scrolling is off the event is not dispatched and false is returned, so the view
        // ignores touches.
        return canScroll && super.dispatchTouchEvent(ev);
    }

    /**
     * @param isLoop whether loop,default is true
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public interface onSelectListener {
        void onSelect(String text);
    }

    class MyTimerTask extends TimerTask {
        Handler handler;

        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the Timer's thread, so it touches no view state and only hands a message to
            // the handler.
            handler.sendMessage(handler.obtainMessage());
        }
    }

}
