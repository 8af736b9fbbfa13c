/*
 * Builds its whole screen in code: a RecyclerView with a vertical LinearLayoutManager, filled with
 * the installed apps, which are read once in onCreate on the UI thread. A tap on a row only writes
 * a log line.
 */
package com.dalvania.kani;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.AppInfo;
import app.main.AppListAdapter;
import app.main.PackageInfoLoader;

/**
 * Lists every installed app as a card. Taps come back through onItemClick because this activity
 * is set as the adapter's clickListener.
 */
public final class ListAppsActivity extends AppCompatActivity implements AppListAdapter.AppClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is a snapshot taken at creation, so apps installed later appear only when the
        // activity is created again.
        AppListAdapter adapter = new AppListAdapter(new PackageInfoLoader(getPackageManager()).loadApps());
        adapter.clickListener = this;
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    @Override
    public void onItemClick(View v, int position, AppInfo app) {
        // The line is logged under tag TAG with the package name and the adapter position; nothing
        // else happens on a tap.
        Log.i("TAG", "You clicked app " + app.packageName + ", which is at cell position " + position);
    }
}
