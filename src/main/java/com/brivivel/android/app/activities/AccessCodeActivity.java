package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivivel.android.app.R;

/**
 * Told when the server refuses the user access: says so, and leaves the app, since nothing in it
 * can be used without access. Unless cancelable, back does not dismiss it.
 */
public class AccessCodeActivity extends AppCompatActivity {

    private static final String ARG_CANCELABLE = "AccessCodeActivity.CANCELABLE";

    public static Intent intent(Context context, boolean cancelable) {
        return new Intent(context, AccessCodeActivity.class).putExtra(ARG_CANCELABLE, cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText(R.string.access_denied_message);
        Button close = new Button(this);
        close.setText(R.string.close);
        close.setOnClickListener(view -> finishAffinity());
        content.addView(message);
        content.addView(close);
        setContentView(content);
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra(ARG_CANCELABLE, true)) {
            super.onBackPressed();
        }
    }
}
