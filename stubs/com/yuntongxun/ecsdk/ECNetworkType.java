/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk;

public enum ECNetworkType { ECNetworkType_GPRS, ECNetworkType_3G, ECNetworkType_4G, ECNetworkType_WIFI, ECNetworkType_LAN }
