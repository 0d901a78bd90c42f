package com.bm.network;

import android.os.Build;

import hprose.client.HproseHttpClient;


/**
 * Hprose client that opens a fresh connection for each call.
 */
public class HttpClient extends HproseHttpClient {

    public HttpClient() {
        // Applies on API level 14 and up. Connection: close stops keep-alive reuse, so every call
        // opens a fresh connection.
        if(Build.VERSION.SDK_INT > 13){
            setKeepAlive(false);
        }
    }
}
