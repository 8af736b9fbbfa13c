/*
 * Home screen that shows a fixed list of categories in a RecyclerView and opens ListAppsActivity
 * from the all-apps button. It starts a background LoadAppsTask each time it resumes.
 * BaseAdActivity gets the ad container through getAdContainer. The static getTopBar returns the
 * chart view of a given activity.
 */
package com.dalvania.kani;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
    // Built from the application context's PackageManager before any view lookup.
    packageLoader = new PackageInfoLoader(getApplicationContext().getPackageManager());
    topBar = findViewById(R.id.view_id);
    label = findViewById(R.id.label);
    adContainer = findViewById(R.id.adContainer);
    RecyclerView recyclerView = findViewById(R.id.recyclerview);
    ArrayList<AppItem> appsList = new ArrayList<>();
    // Each entry pairs a label with a platform android.R drawable; Contacts and Phone share an
    // icon, as do Storage and Activity.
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
    NumberedListAdapter adapter = new NumberedListAdapter(appsList);
    adapter.listener = this;
    recyclerView.setAdapter(adapter);
    // The click only starts ListAppsActivity; this activity stays on the back stack because finish
    // is not called.
    findViewById(R.id.allApps).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Intent launchAppsIntent = new Intent(HomeActivity.this, ListAppsActivity.class);
        HomeActivity.this.startActivity(launchAppsIntent);
      }
    });
    // Runs after adContainer is found, so getAdContainer returns the bound view, not null, from
    // here on.
    initAdView();
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // A new thread starts on every resume, so each return to the screen starts another load; the
    // task is given the activity itself.
    new Thread(new LoadAppsTask(this)).start();
  }
  
  /**
   * Static form of a field read, for callers that hold the activity.
   */
  public static final PercentageChartView getTopBar(HomeActivity activity) {
    return activity.topBar;
  }
  
  @Override
  public void onHeaderClick(View header, int cellNumber, AppItem item) {
    // Logs the item's number and its cell position; it does nothing else.
    Log.i("TAG", "You clicked number " + item.number + ", which is at cell position " + cellNumber);
  }
  
  @Override
  public FrameLayout getAdContainer() {
    return this.adContainer;
  }
}
