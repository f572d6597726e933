package com.ellaza.mapdal;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent of the URLTasks: keeps the tasks that are downloading now. Tasks run on several threads,
 * so both calls are synchronized.
 */
public class MapURLDownloader
{
    private final List<URLTask> mDownloadingTasks = new ArrayList<URLTask>();

    public synchronized void addDownloadingTask(URLTask task)
    {
        mDownloadingTasks.add(task);
    }

    public synchronized void removeDownloadingTask(URLTask task)
    {
        // Removal uses equals: a task not in the list is ignored, and a task added twice loses one
        // entry.
        mDownloadingTasks.remove(task);
    }
}
