/*
 * Holds the loading spinner row of the chat list and shows or hides the spinner on request.
 */
package com.brivivel.android.app.adapters.chat;

import android.view.View;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class ChatLoaderViewHolder extends AbstractItemViewHolder<Void> {

    @BindDimen(R.dimen.margin_extra_tiny)
    int padding;
    @BindView(R.id.progress_wheel)
    MaterialProgressView progressView;

    public ChatLoaderViewHolder(View itemView) {
        super(itemView);
        // The bottom padding is 0, while the left, top and right sides take the padding value.
        itemView.setPadding(padding, padding, padding, 0);
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            // show and hide are the progress view's own calls; this method only picks one of them
            // from the flag.
            progressView.show();
        } else {
            progressView.hide();
        }
    }
}
