/*
 * Runs each job in turn against the url system property. It parses the plan and prints each item's
 * line, time, distance and station groups. It then fetches the same url through URLTask, waits for
 * SelectHost to store a choice and prints it, and renders the first station group through the
 * adapter. Finally it prints the city id and the price text for the optional price property.
 */
package com.zalmevik.jybus;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellaza.mapdal.MapURLDownloader;
import com.ellaza.mapdal.SelectHost;
import com.ellaza.mapdal.URLTask;
import com.example.info.SimilarStationInfo;
import com.example.info.tubar.item;
import com.example.info.tubar.result;
import com.example.tools.Dom4jHelper;
import com.example.tools.StationListLocAdapter;
import com.example.tools.SystemUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host app's part and calls each job as its screens would:
 * mvn -B test -Dtest=Example -Durl=... [-Dhosts=...] [-Dprice=...]
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = System.getProperty("url");
        
        // Expects the url to give a full plan, since the loop reads the bus and items without a
        // null check.
        result plan = Dom4jHelper.getBusBigCity(Dom4jHelper.getDocFromUrl(url));
        for (item it : plan.getBus().getItems()) {
            List<String> groups = new ArrayList<String>();
            for (String[] group : it.getStation()) {
                // Arrays.toString turns each station array into bracketed text for the printed
                // line.
                groups.add(Arrays.toString(group));
            }
            System.out.println("plan " + it.getLine() + ", time " + it.getTime() + ", distance " + it.getDistance() + ", stations " + groups);
        }
        // Downloads the same url again; the status and byte count appear in the line
        // invokeCallback prints.
        new URLTask(url, null, 1, 2, new MapURLDownloader()).run();
        
        // Defaults to two local addresses, comma separated; the first also serves as the default
        // host.
        String[] hosts = System.getProperty("hosts", "http://127.0.0.1,http://localhost").split(",");
        new SelectHost(context, "example", hosts[0], hosts);
        // Polls up to 20 seconds, because the choice is stored from a background thread.
        long end = System.currentTimeMillis() + 20000;
        while (!context.getSharedPreferences("example", Context.MODE_PRIVATE).contains("index") && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        // A second instance reads back the stored index instead of measuring again.
        System.out.println("selected host: " + new SelectHost(context, "example", hosts[0], hosts).getSelectedHost());
        
        List<SimilarStationInfo> stations = new ArrayList<SimilarStationInfo>();
        for (String name : plan.getBus().getItems().get(0).getStation().get(0)) {
            // Ids count up from 1 as rows are added; the memo is left empty.
            stations.add(new SimilarStationInfo(stations.size() + 1, name, ""));
        }
        StationListLocAdapter adapter = new StationListLocAdapter(context);
        adapter.setInfoList(stations);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row each time.
            View row = adapter.getView(i, null, null);
            System.out.println("row " + ((TextView) row.findViewById(R.id.number)).getText() + " " + ((TextView) row.findViewById(R.id.name)).getText());
        }
        
        System.out.println("city id: " + SystemUtil.getIdByCityName());
        // When price is absent the property is null, which getPriceText turns into its fixed text.
        System.out.println("price: " + SystemUtil.getPriceText(System.getProperty("price")));
    }
}
