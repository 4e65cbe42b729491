/*
 * Sizes a message bubble for AdaptiveFrameLayout so that the edited label fits after the last text
 * line, or drops onto its own row when it does not fit. init must run first, because it binds the
 * two text views inside the parent. onMeasure reads the measured sizes of the parent and both
 * children, so it depends on them having been measured in the same pass. The two getters return
 * the size computed by the last onMeasure.
 */
package com.brivivel.android.app.adapters.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.AdaptiveFrameLayout;

public class MessageSizeTunerImpl implements AdaptiveFrameLayout.SizeTuner {

    @BindView(R.id.message)
    TextView messageView;
    @BindView(R.id.edited)
    TextView editedView;

    private AdaptiveFrameLayout parentView;

    private int width;
    private int height;

    @Override
    public void init(AdaptiveFrameLayout parentView) {
        this.parentView = parentView;
        ButterKnife.bind(this, parentView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a visible edited label, the parent's own measured size is used unchanged.
        if (editedView.getVisibility() != View.VISIBLE) {
            width = parentView.getMeasuredWidth();
            height = parentView.getMeasuredHeight();
            return;
        }
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, the message and the label sit side by side, so the width is their
        // sum plus the horizontal padding.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            width = messageView.getMeasuredWidth() + editedView.getMeasuredWidth() + parentView.getPaddingLeft() + parentView.getPaddingRight();
            height = parentView.getMeasuredHeight();
            return;
        }
        // For multi-line text, only the last line can share space with the label. Its text width
        // is measured between the line's start and end offsets, and the label and padding are
        // added to it. With widthSize 300, a last line of 180, a label of 60 and 16 + 16 padding,
        // 272 fits and the height is kept. At 320 the label would wrap, so the height is message,
        // label and padding stacked.
        int messageLines = messageView.getLayout().getLineCount();
        if (messageLines > 1) {
            int lastLineStart = messageView.getLayout().getLineStart(messageLines - 1);
            int lastLineEnd = messageView.getLayout().getLineEnd(messageLines - 1);
            String text = messageView.getText().toString();
            int lastLineWidth = (int) messageView.getPaint().measureText(text, lastLineStart, lastLineEnd)
                    + editedView.getMeasuredWidth() + parentView.getPaddingLeft() + parentView.getPaddingRight();
            width = parentView.getMeasuredWidth();
            if (widthSize < lastLineWidth) {
                height = messageView.getMeasuredHeight() + editedView.getMeasuredHeight() + parentView.getPaddingTop() + parentView.getPaddingBottom();
            } else {
                height = parentView.getMeasuredHeight();
            }
        } else {
            // A single line that fits next to the label shrinks the bubble to exactly that width.
            // Otherwise the bubble takes the parent's width and the label goes below the text.
            int myWidth = messageView.getMeasuredWidth() + editedView.getMeasuredWidth() + parentView.getPaddingLeft() + parentView.getPaddingRight();
            int myHeight = parentView.getMeasuredHeight();
            if (widthSize < myWidth) {
                width = parentView.getMeasuredWidth();
                height = messageView.getMeasuredHeight() + editedView.getMeasuredHeight() + parentView.getPaddingTop() + parentView.getPaddingBottom();
            } else {
                width = myWidth;
                height = myHeight;
            }
        }
    }

    @Override
    public int getMeasuredHeight() {
        return height;
    }

    @Override
    public int getMeasuredWidth() {
        return width;
    }
}
