package com.ellaza.mapdal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map engine's region object, whose data is held in native code that is not part
 * of this project. It reads regions.txt beside it once: one region a line, "id parentId name",
 * the top object being id 0.
 */
public class WmrObject
{
    private static List<String[]> sRegions;
    private final int mId;

    public WmrObject(int id)
    {
        mId = id;
    }

    /**
     * The id of the child region of that name, or -1.
     */
    public int getChildIdByName(String name)
    {
        for (String[] region : regions())
        {
            if (Integer.parseInt(region[1]) == mId && region[2].equals(name))
            {
                return Integer.parseInt(region[0]);
            }
        }
        return -1;
    }

    private static synchronized List<String[]> regions()
    {
        if (sRegions == null)
        {
            List<String[]> regions = new ArrayList<String[]>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    WmrObject.class.getResourceAsStream("regions.txt"), StandardCharsets.UTF_8)))
            {
                String line;
                while ((line = reader.readLine()) != null)
                {
                    if (!line.trim().isEmpty())
                    {
                        regions.add(line.trim().split("\\s+", 3));
                    }
                }
            }
            catch (IOException e)
            {
                throw new IllegalStateException("regions.txt can't be read", e);
            }
            sRegions = regions;
        }
        return sRegions;
    }
}
