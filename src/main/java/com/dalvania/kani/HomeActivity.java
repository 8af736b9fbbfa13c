package com.dalvania.kani;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ramijemli.percentagechartview.PercentageChartView;

import app.main.AppItem;
import app.main.BaseAdActivity;
import app.main.LoadAppsTask;
import app.main.NumberedListAdapter;
import app.main.PackageInfoLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a fixed list of categories. Header clicks come back through onHeaderClick because this
 * activity is set as the adapter's listener.
 */
public final class HomeActivity extends BaseAdActivity implements NumberedListAdapter.NumberedClickListener {
  public PercentageChartView topBar;
  public AppCompatTextView label;
  public FrameLayout adContainer;
  public PackageInfoLoader packageLoader;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test);
    Context context = this.getApplicationContext();
    PackageManager packageManagerFallback =  context.getPackageManager();
    packageLoader = new PackageInfoLoader(packageManagerFallback);
    View view = this.findViewById(R.id.view_id);
    topBar = (PercentageChartView)view;
    view = this.findViewById(R.id.label);
    label = (AppCompatTextView)view;
    view = this.findViewById(R.id.adContainer);
    adContainer = (FrameLayout)view;
    RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyclerview);
    // Every category gets the same third argument, 10. Entries reach the adapter in the order they
    // are added here.
    List appsList = new ArrayList();
    appsList.add(new AppItem("Calendar", android.R.drawable.ic_menu_my_calendar, 10));
    appsList.add(new AppItem("Call Log", android.R.drawable.ic_menu_call, 10));
    appsList.add(new AppItem("Camera", android.R.drawable.ic_menu_camera, 10));
    appsList.add(new AppItem("Contacts", android.R.drawable.ic_dialog_dialer, 10));
    appsList.add(new AppItem("Location", android.R.drawable.ic_menu_compass, 10));
    appsList.add(new AppItem("Microphone", android.R.drawable.ic_btn_speak_now, 10));
    appsList.add(new AppItem("Phone", android.R.drawable.ic_dialog_dialer, 10));
    appsList.add(new AppItem("Sensors", android.R.drawable.ic_secure, 10));
    appsList.add(new AppItem("Sms", android.R.drawable.ic_menu_directions, 10));
    appsList.add(new AppItem("Storage", android.R.drawable.ic_dialog_alert, 10));
    appsList.add(new AppItem("Activity", android.R.drawable.ic_dialog_alert, 10));
    NumberedListAdapter adapter = new NumberedListAdapter((ArrayList)appsList);
    adapter.listener = this;
    recyclerView.setAdapter(adapter);
    ((Button) findViewById(R.id.allApps)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Intent launchAppsIntent = new Intent(HomeActivity.this, ListAppsActivity.class);
        HomeActivity.this.startActivity(launchAppsIntent);
      }
    });
    // Runs after adContainer is assigned, so getAdContainer no longer returns null from here on.
    initAdView();
  }
  
  @Override
  public void onResume() {
    super.onResume();
    (new Thread((Runnable)(new LoadAppsTask(this)))).start();
  }
  
  /**
   * Static accessor for topBar. It returns null until onCreate has looked up the view.
   */
  public static final PercentageChartView access$getTopBar$p(HomeActivity activity) {
    return activity.topBar;
  }
  
  @Override
  public void onHeaderClick(View header, int cellNumber, AppItem item) {
    String tag = "TAG";
    String message = new StringBuilder().append("You clicked number ").append(item.number).append(", ").append("which is at cell position ").append(cellNumber).toString();
    Log.i(tag, message);
  }
  
  @Override
  public FrameLayout getAdContainer() {
    return this.adContainer;
  }
}
