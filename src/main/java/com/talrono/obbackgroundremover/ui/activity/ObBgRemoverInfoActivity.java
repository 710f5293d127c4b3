package com.talrono.obbackgroundremover.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.MultiViewAdapter;

/**
 * Information screen of the background remover: a list of banners (before / after pictures with a
 * heading and a description) shown by MultiViewAdapter in its banner mode. The banners come in
 * the intent extra "banners" (a list), else the list is empty.
 */
public class ObBgRemoverInfoActivity extends AppCompatActivity {

    public MultiViewAdapter adapter;
    public final ArrayList<Object> banners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_bg_remover_activity_info);
        Object extra = getIntent().getSerializableExtra("banners");
        if (extra instanceof ArrayList) {
            banners.addAll((ArrayList<?>) extra);
        }
        RecyclerView list = findViewById(R.id.listBanners);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiViewAdapter(2);
        adapter.itemsList = banners;
        adapter.context = this;
        adapter.altList = new ImageLoader(this);
        list.setAdapter(adapter);
        View close = findViewById(R.id.btnBack);
        if (close != null) {
            close.setOnClickListener(v -> finish());
        }
    }
}
