/*
 * Checks SelectHost under Robolectric. After construction it measures the hosts in the background
 * and stores the chosen position as an int under key "index" in the SharedPreferences named by the
 * tag. A later instance returns hosts[index] from that store, or null when the stored index is
 * past the array.
 */
package com.ellaza.mapdal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectHostTest {
    private final Context context = RuntimeEnvironment.getApplication();
    
    private SharedPreferences prefs(String tag) {
        return context.getSharedPreferences(tag, Context.MODE_PRIVATE);
    }
    
    @Test
    public void storesTheMeasuredHostAndRestoresIt() throws Exception {
        String[] hosts = {"http://127.0.0.1", "http://localhost"};
        // Construction starts the measurement; the loop polls for up to 20 seconds because the
        // index is written from another thread.
        new SelectHost(context, "local", hosts[0], hosts);
        long end = System.currentTimeMillis() + 20000;
        while (!prefs("local").contains("index") && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue(prefs("local").contains("index"));
        int index = prefs("local").getInt("index", -1);
        // A fresh instance has to read the stored choice back rather than measure again.
        assertEquals(hosts[index], new SelectHost(context, "local", hosts[0], hosts).getSelectedHost());
    }
    
    @Test
    public void restoresAStoredIndexAndStoresNothingForUnreachableHosts() throws Exception {
        String[] hosts = {"http://a.invalid", "http://b.invalid"};
        // commit writes synchronously, so the constructor below already sees index 1.
        prefs("stored").edit().putInt("index", 1).commit();
        assertEquals(hosts[1], new SelectHost(context, "stored", hosts[0], hosts).getSelectedHost());
        prefs("beyond").edit().putInt("index", 2).commit();
        // Index 2 is past the two hosts, so getSelectedHost gives null instead of throwing.
        assertNull(new SelectHost(context, "beyond", hosts[0], hosts).getSelectedHost());
        
        // .invalid names never resolve, so two seconds later no index should have been stored.
        new SelectHost(context, "unreachable", hosts[0], hosts);
        Thread.sleep(2000);
        assertFalse(prefs("unreachable").contains("index"));
    }
}
