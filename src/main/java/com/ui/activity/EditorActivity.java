package com.ui.activity;

/**
 * The editor screen for a design the user makes from a canvas size and background ("create your
 * own") or re-opens by its stored id; the same editor as EditActivity, in portrait.
 */
public class EditorActivity extends EditActivity {
}
