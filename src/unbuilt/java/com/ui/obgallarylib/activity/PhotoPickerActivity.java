package com.ui.obgallarylib.activity;

/** Work in progress. */
public class PhotoPickerActivity extends androidx.appcompat.app.AppCompatActivity {
}
