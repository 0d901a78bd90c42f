package com.bm.network;

import android.os.Build;

import hprose.client.HproseHttpClient;

import java.net.HttpURLConnection;


/**
 * Hprose client that changes only how each connection is opened.
 */
public class HttpClient extends HproseHttpClient {

    @Override
    protected void onOpenConnection(HttpURLConnection conn) {
        // Applies on API level 14 and up. Connection: close stops keep-alive reuse, so every call
        // opens a fresh connection.
        if(Build.VERSION.SDK_INT > 13){
            conn.setRequestProperty("Connection", "close");
        }
        // The header is set first so the base class sees it.
        super.onOpenConnection(conn);
    }
}
