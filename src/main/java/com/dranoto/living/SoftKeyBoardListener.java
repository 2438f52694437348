/*
 * Detects the soft keyboard opening and closing by tracking how the height of the window's visible
 * frame changes between draws, and reports each change to one callback. setListener builds an
 * instance for an activity and installs the callback. The pre-draw listener registered in the
 * constructor keeps the instance reachable, and lastVisibleHeight carries the baseline from one
 * frame to the next.
 */
package com.dranoto.living;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {
    private View decorView;
    /**
     * 0 means no height has been measured yet. After that it holds the visible height at the last
     * reported change, not at the last frame.
     */
    int lastVisibleHeight;

    private OnSoftKeyBoardChangeListener changeListener;

    public SoftKeyBoardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //获取当前未被覆盖的大小（覆盖内容大小不算在内）
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                //获取当前可见到面布局的高度
                int visibleHeight = r.height();
                // A change only counts when the jump is above 100 pixels, and the baseline moves
                // only when a change is reported. For example, baseline 1920 and visible 1100 give
                // keyBoardShow(820); a later return to 1920 gives keyBoardHide(820).
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                } else if (lastVisibleHeight != visibleHeight) {
                    //说明布局可见高度发生了改变。
                    if (lastVisibleHeight - visibleHeight > 100) {
                        //软键盘打开了100以上。
                        if (changeListener != null) {
                            changeListener.keyBoardShow(lastVisibleHeight - visibleHeight);
                        }
                        lastVisibleHeight = visibleHeight;
                    } else if (visibleHeight - lastVisibleHeight > 100) {
                        //软键盘关闭了100以上
                        if (changeListener != null) {
                            changeListener.keyBoardHide(visibleHeight - lastVisibleHeight);
                        }
                        lastVisibleHeight = visibleHeight;
                    }
                }

                // Returning true lets the draw go ahead, since this observer only measures.
                return true;
            }
        });

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
    }

    /**
     * 设置键盘状态监听
     *
     */
    private void setChangeListener(OnSoftKeyBoardChangeListener listener) {
        changeListener = listener;
    }

    /**
     * The new instance is not returned, so the caller cannot swap the callback later.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setChangeListener(onSoftKeyBoardChangeListener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

}
