package com.brivivel.android.app.activities;

/**
 * The guide of a stage: its side menu and the screen chosen in it, as the launcher shows them.
 */
public class GuideActivity extends MainActivity {
}
