package com.brivivel.android.app.widget.recyclerview.swipe;

/**
 * A row that slides aside to reveal a menu behind it.
 */
public interface SwipeMenuContainer {

    float getMenuWidth();

    float getCurrentTranslation();

    void onDrawMenu(float dX);
}
