/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk;

public enum ECDeviceType { ANDROID_PHONE, ANDROID_PAD, IPHONE, IPAD, PC, WEB }
