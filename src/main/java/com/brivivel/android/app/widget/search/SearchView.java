/*
 * Horizontal search bar inflated from its own layout. A text watcher forwards the full query text
 * after every edit to the listener set by setOnQueryChangeListener. The close button runs the
 * listener set by setOnCloseListener. setQuery changes the text through the same watcher, so it
 * also reports to the query listener.
 */
package com.brivivel.android.app.widget.search;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.SimpleTextWatcher;

import rx.functions.Action1;

/**
 * A search field with a close button; it reports each change of the query and each close.
 */
public class SearchView extends LinearLayout {

    private final EditText queryText;
    private Action1<String> queryListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.widget_search_view, this, true);
        queryText = findViewById(R.id.search_text);
        queryText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                // Edits made before a listener is set are dropped, not queued.
                if (queryListener != null) {
                    queryListener.call(text.toString());
                }
            }
        });
    }

    public void setQuery(String query) {
        queryText.setText(query);
    }

    public void setOnQueryChangeListener(Action1<String> listener) {
        // Replaces any earlier listener; setting null stops the reports.
        queryListener = listener;
    }

    public void setOnCloseListener(Runnable listener) {
        // Each call replaces the close button's earlier click listener.
        findViewById(R.id.search_close).setOnClickListener(v -> listener.run());
    }
}
