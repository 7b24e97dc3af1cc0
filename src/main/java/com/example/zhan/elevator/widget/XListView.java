/*
 * A ListView whose header row grows as the user drags down and calls onRefresh when released
 * taller than 60 dp; tapping the footer text calls onLoadMore. onTouchEvent feeds the drag
 * distance into setVisibleHeight, which also picks the header label. The pullRefreshing and
 * pullLoading flags block repeat triggers until the owner calls stopRefresh or stopLoadMore once
 * its data arrives.
 */
package com.example.zhan.elevator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-to-refresh header (position 0) and a tap-to-load-more footer.
 */
public class XListView extends ListView {
    /**
     * Finger travel is divided by this, so a 90 px drag grows the header by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener listener;
    private LinearLayout headerView;
    private TextView headerText;
    private TextView footerText;
    /**
     * 60 dp in pixels, for example 120 at density 2. It is the refresh threshold and also the
     * height the header holds while refreshing.
     */
    private int headerHeight;
    private int visibleHeight;
    private float lastY = -1;
    private boolean pullRefreshEnable = true;
    private boolean pullRefreshing;
    private boolean pullLoadEnable;
    private boolean pullLoading;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.BOTTOM);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setText("下拉刷新");
        headerView.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));
        // The header is added as not selectable, so taps on it don't count as item selections.
        addHeaderView(headerView, null, false);

        LinearLayout footerView = new LinearLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setText("查看更多");
        footerText.setVisibility(View.GONE);
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footerView.addView(footerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight * 2 / 3));
        addFooterView(footerView, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // INVISIBLE keeps the label's space. Only the drag handling in onTouchEvent checks the
        // flag.
        headerText.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable) {
            // Clears any pending load so the footer accepts taps again.
            pullLoading = false;
            footerText.setText("查看更多");
            footerText.setVisibility(View.VISIBLE);
        } else {
            footerText.setVisibility(View.GONE);
        }
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        // The guard means a call made while not refreshing can't collapse a header the user is
        // still dragging.
        if (pullRefreshing) {
            pullRefreshing = false;
            setVisibleHeight(0);
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footerText.setText("查看更多");
        }
    }

    private void startLoadMore() {
        // Taps made while a load runs are ignored until stopLoadMore or setPullLoadEnable(true) is
        // called.
        if (pullLoadEnable && !pullLoading) {
            pullLoading = true;
            footerText.setText("正在加载");
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    private void setVisibleHeight(int height) {
        // Upward drags can make the sum negative, so it is clamped to 0.
        visibleHeight = Math.max(0, height);
        headerView.getLayoutParams().height = visibleHeight;
        headerView.requestLayout();
        if (pullRefreshing) {
            headerText.setText("正在刷新");
        } else if (visibleHeight > headerHeight) {
            headerText.setText("松开刷新");
        } else {
            headerText.setText("下拉刷新");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // -1 means no drag is in progress. A MOVE that arrives without a DOWN takes its own
        // position as the start.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnable && !pullRefreshing && getFirstVisiblePosition() == 0
                        && (visibleHeight > 0 || deltaY > 0)) {
                    setVisibleHeight(visibleHeight + (int) (deltaY / OFFSET_RADIO));
                    // Keeps the growing header at the top instead of letting the list scroll under
                    // it.
                    setSelection(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (pullRefreshEnable && !pullRefreshing && visibleHeight > 0) {
                    // A release beyond the threshold starts a refresh with the header held at full
                    // height. Otherwise the header collapses.
                    if (visibleHeight > headerHeight) {
                        pullRefreshing = true;
                        setVisibleHeight(headerHeight);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setVisibleHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
