/*
 * Picks the host with the lowest ping time from a list and remembers its index in private
 * SharedPreferences named by the tag. The constructor loads the stored index as the starting host,
 * then starts one background thread per host that runs the system ping command and parses the
 * reply times. Under the object's lock, each thread compares its running average with a best cost
 * shared by all hosts; when its average is lower, it records the host and reply address and stores
 * the index. The selected host and address are copied once from that state at the end of the
 * constructor and read through synchronized getters.
 */
package com.ellaza.mapdal;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class SelectHost {
	private String mSelectedHost = null;
	private String mSelectedIp = null;
	/**
	 * Best average round-trip time in milliseconds seen across all hosts; the large start value
	 * lets the first host that gets an average win.
	 */
	private double mCost = 100000;
	private String mCurrentHost = null;
	private String mCurrentIp = null;
	private SharedPreferences mSharedPreferences = null;
	private String[] mHosts = null;
	private String mTag = null;
	private final static String TAG = "[SelectHost]";

	public SelectHost(Context context, String tag, String selectedHost, String[] hosts) {
		mTag = tag;
		mHosts = hosts;
		mSelectedHost = selectedHost;
		try {
			mSharedPreferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
			if (mSharedPreferences != null) {
				int index = mSharedPreferences.getInt("index", 0);
				// A stored index outside the current list, e.g. 4 with three hosts, is ignored and
				// the current host stays null.
				if (index < mHosts.length) {
					mCurrentHost = mHosts[index];
				}
			}
			for (int i = 0; i < mHosts.length; ++i) {
				pingHost(mHosts[i],i);
			}
			// Takes whatever the current host holds at this moment: the stored one, unless a ping
			// thread has already reported a lower cost.
			synchronized (this) {
		                //自动站点下mSelectedHost存放当前host
				mSelectedHost = mCurrentHost;
				mSelectedIp = mCurrentIp;
			}
		} catch (Exception e) {
		}
	}

	private void pingHost(final String host, final int index) {
		new Thread(new Runnable() {
			public void run() {
				Process p = null;
				try {
					String line;
					double cost = 0;
					int count = 0;
					String ip = null;
					p = Runtime.getRuntime().exec("ping -c 5 " + host.replace("http://", ""));
					BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
					// The first line is the ping header and carries no reply time, so it is read
					// and dropped.
					line = reader.readLine();
					int i = 0;
					while (line != null && i < 5) {
						line = reader.readLine();
						if (line == null) {
							break;
						}
						// Reply lines look like "... from ADDR: ... time=12.3 ms"; the text
						// between time= and ms is added to the sum and counted.
						int start = line.indexOf("time=");
						if (start > 0) {
							int end = line.indexOf("ms", start);
							if (end > 0) {
								try {
									cost += Double.parseDouble(line.substring(start + 5, end).trim());
									count++;
								} catch (Exception e) {
								}
							}
						}
						int end;
						if ( (start = line.indexOf("from")) > 0)
						{
							if ( (end = line.indexOf(":", start)) > 0)
							{
								try
								{
									ip = line.substring(start + 4, end).trim();
								}
								catch (Exception e)
								{
								}
							}
						}
						i++;
						// An average is used only once three replies have been parsed; e.g. times
						// 20, 30 and 40 give 30, which replaces the best cost if lower, and each
						// later reply can update it again.
						if (count > 2) {
							// average round-trip time of the replies read so far
							double average = cost / count;
							synchronized (SelectHost.this) {
								if (average < mCost) {
									mCost = average;
									setHostToSharedPreferences(host,ip,index);
								}
							}
						}
					}
				} catch (Exception e) {
				}
				finally
				{
					if (p != null)
					{
						try
						{
							p.destroy();
						}
						catch (Throwable t)
						{
						}
					}
				}
			}
		}).start();
	}

	/**
	 * Called from a ping thread that already holds the object lock; commit writes the index
	 * synchronously.
	 */
	private synchronized void setHostToSharedPreferences(String host, String ip, int index) {
		mCurrentHost = host;
		mCurrentIp = ip;
		if (mSharedPreferences != null) {
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putInt("index", index);
			editor.commit();
		}
	}

	public String getSelectedHost() {
		synchronized (this) {
			return mSelectedHost;
		}
	}

	public String getSelectedIp() {
		synchronized (this) {
			return mSelectedIp;
		}

	}

	public String getTag() {
		return mTag;
	}
}
