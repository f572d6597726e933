/*
 * Downloads one URL on the thread that runs it, as a GET or, when a body is given, as a
 * form-encoded POST, and reports the result to native code. While it runs, the task is registered
 * with its parent MapURLDownloader, and it is removed once it reaches FINISH. Its volatile state
 * moves from READY through RUNNING to FINISH. cancel() skips the work only if it is called before
 * run() starts, while stop() halts reading and suppresses the report. The result goes to
 * NativeEnv.invokeCallback with status 0 and the body on an HTTP 200 read, or status 1 and null on
 * any other outcome.
 */
package com.ellaza.mapdal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.util.ByteArrayBuffer;

public class URLTask implements Runnable
{
    public static final int URLTASK_STATE_READY = 0;
    public static final int URLTASK_STATE_CANCELED = 1;
    public static final int URLTASK_STATE_RUNNING = 2;
    public static final int URLTASK_STATE_FINISH = 3;
    protected String mUrl;
    /**
     * Opaque values handed back unchanged to NativeEnv.invokeCallback along with the URL.
     */
    protected long mUserData;
    protected long mCallback;
    protected MapURLDownloader mParent;
    protected byte[] mPostData;
    protected byte[] mBytes = null;
    /**
     * Volatile because cancel() and stop() are called from other threads while run() checks it
     * between chunks.
     */
    protected volatile int mState;

    public URLTask(String url, byte[] data, long userData, long callback, MapURLDownloader parent)
    {
        mUrl = url;
        mUserData = userData;
        mCallback = callback;
        mState = URLTASK_STATE_READY;
        mParent = parent;
        mPostData = data;
    }

    public void run()
    {
        // Registers before the state check, so even a cancelled task is added to and removed from
        // the parent.
        mParent.addDownloadingTask(this);
        // A cancel() only counts if it lands before this check; once the task is RUNNING, only
        // stop() ends the download early.
        if (mState == URLTASK_STATE_CANCELED)
        {
            //do nothing
        }
        else
        {
            mState = URLTASK_STATE_RUNNING;
            mBytes = null;
            // The https branch is checked first because every https URL also starts with http; a
            // URL with neither prefix gets no callback at all.
            if (mUrl.startsWith("https"))
            {
                HttpsURLConnection conn = null;
                try
                {
                    SSLContext sc = SSLContext.getInstance("TLS");
                    // Null key and trust managers make the context use the platform defaults;
                    // installing it as the default socket factory affects every HttpsURLConnection
                    // opened afterwards in the process.
                    sc.init(null, null, new SecureRandom());
                    HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
                    conn = (HttpsURLConnection)new URL(this.mUrl).openConnection();
                    // A non-null body turns the request into a form-encoded POST; otherwise it is
                    // a GET.
                    if(mPostData != null)
                    {
                        conn.setRequestMethod("POST");
                        conn.setDoInput(true);
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    }
                    else
                    {
                        conn.setRequestMethod("GET");
                    }
                    // Allows ten seconds to connect and ten seconds for each read.
                    conn.setConnectTimeout(10 * 1000);
                    conn.setReadTimeout(10 * 1000);
                    if(mPostData != null)
                    {
                        // The body bytes are decoded as UTF-8 and encoded again as UTF-8 when
                        // written.
                        OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
                        String postData = new String(mPostData, "UTF-8");
                        wr.write(postData);
                        wr.flush();
                        wr.close();
                    }
                    // Any status other than 200 leaves mBytes null, so the callback reports
                    // failure.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
                    {
                        InputStream content = conn.getInputStream();
                        byte[] buf = new byte[1024];
                        ByteArrayBuffer dst = new ByteArrayBuffer(buf.length);
                        int len;
                        // Reads in 1024-byte chunks and stops as soon as stop() sets FINISH; a
                        // stopped download then discards the partial data.
                        while ((len = content.read(buf)) != -1 && mState!=URLTASK_STATE_FINISH)
                        {
                            dst.append(buf, 0, len);
                        }
                        content.close();
                        if (mState!=URLTASK_STATE_FINISH)
                        {
                            mBytes = dst.toByteArray();
                        }
                    }
                }
                catch (NoSuchAlgorithmException e)
                {
                }
                catch (KeyManagementException e)
                {
                }
                catch (MalformedURLException e)
                {
                }
                catch (IOException e1)
                {
                }
                finally
                {
                    if (conn != null)
                    {
                        conn.disconnect();
                    }
                    // Sends status 0 with the body on success or 1 with null on any failure, and
                    // sends nothing once stop() has been called.
                    if (mState!=URLTASK_STATE_FINISH)
                    {
                        if (mBytes != null)
                        {
                            NativeEnv.invokeCallback(0, mUserData, mUrl, mBytes, mCallback);
                        }
                        else
                        {
                            NativeEnv.invokeCallback(1, mUserData, mUrl, mBytes, mCallback);
                        }
                    }
                }
            }
            else
            {
                if (mUrl.startsWith("http"))
                {
                    HttpURLConnection conn = null;
                    try
                    {
                        // Same flow as the https branch without the SSL setup, except that
                        // exceptions here print a stack trace.
                        conn = (HttpURLConnection)new URL(this.mUrl).openConnection();
                        if(mPostData != null)
                        {
                            conn.setRequestMethod("POST");
                            conn.setDoInput(true);
                            conn.setDoOutput(true);
                            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        }
                        else
                        {
                            conn.setRequestMethod("GET");
                        }
                        conn.setConnectTimeout(10 * 1000);
                        conn.setReadTimeout(10 * 1000);
                        if(mPostData != null)
                        {
                            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
                            String postData = new String(mPostData, "UTF-8");
                            wr.write(postData);
                            wr.flush();
                            wr.close();
                        }
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
                        {
                            InputStream content = conn.getInputStream();
                            byte[] buf = new byte[1024];
                            ByteArrayBuffer dst = new ByteArrayBuffer(buf.length);
                            int len;
                            while ((len = content.read(buf)) != -1 && mState!=URLTASK_STATE_FINISH)
                            {
                                dst.append(buf, 0, len);
                            }
                            content.close();
                            if (mState!=URLTASK_STATE_FINISH)
                            {
                                mBytes = dst.toByteArray();
                            }
                        }
                    }
                    catch (MalformedURLException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        if (conn != null)
                        {
                            conn.disconnect();
                        }
                        if (mState!=URLTASK_STATE_FINISH)
                        {
                            if (mBytes != null)
                            {
                                NativeEnv.invokeCallback(0, mUserData, mUrl, mBytes, mCallback);
                            }
                            else
                            {
                                NativeEnv.invokeCallback(1, mUserData, mUrl, mBytes, mCallback);
                            }
                        }
                    }
                }
            }
        }
        // Always ends in FINISH, so a later stop() changes nothing and a later cancel() only
        // overwrites the value; the parent then drops the task.
        mState = URLTASK_STATE_FINISH;
        mParent.removeDownloadingTask(this);
    }

    /**
     * Makes run() skip the download if it has not reached its state check yet; it does not
     * interrupt a transfer in progress.
     */
    public void cancel()
    {
        mState = URLTASK_STATE_CANCELED;
    }

    /**
     * Makes a running download stop reading at the next chunk and suppresses its callback.
     */
    public void stop()
    {
        mState = URLTASK_STATE_FINISH;
    }

    public final static String TAG = "[URLTask]";
    public String getUrl()
    {
        return mUrl;
    }
    public long getUserData()
    {
        return mUserData;
    }
    public long getCallback()
    {
        return mCallback;
    }
    /**
     * Returns the body held by the task, which is null before a successful read and after any
     * failure.
     */
    public byte[] getBytes()
    {
        return mBytes;
    }
}
