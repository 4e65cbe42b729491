package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivel.android.app.R;

/**
 * A layout over content that shows the content, a progress wheel over it, or an error in its
 * place.
 */
public class ProgressLayout extends FrameLayout {

    public enum State {
        ERROR,
        PROGRESS,
        CONTENT
    }

    private final ProgressBar progressView;
    private final TextView errorView;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressBar(context);
        errorView = new TextView(context);
        errorView.setText(R.string.error);
        errorView.setGravity(Gravity.CENTER);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        switchState(State.CONTENT);
    }

    /**
     * The inflated content comes after the wheel and the error, so those are moved over it.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressView.bringToFront();
        errorView.bringToFront();
    }

    public void switchState(State state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = child == progressView ? state == State.PROGRESS
                    : child == errorView ? state == State.ERROR
                    : state != State.ERROR;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
