package com.ellaza.mapdal;

/**
 * Stand-in for the map engine's native (JNI) side, which is not part of this project. On a phone
 * invokeCallback hands a finished download to native code; here it prints one line instead.
 */
public class NativeEnv
{
    public static void invokeCallback(int status, long userData, String url, byte[] bytes, long callback)
    {
        System.out.println("invokeCallback status=" + status + " userData=" + userData + " callback=" + callback
                + " url=" + url + " bytes=" + (bytes == null ? "null" : String.valueOf(bytes.length)));
    }
}
