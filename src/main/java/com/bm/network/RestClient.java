package com.bm.network;

import java.io.IOException;

/**
 * Asks the app's server to call a phone and speak a verification code.
 */
public class RestClient {

    public String sendVoiceVerify(String verifyCode, String to) {
        try {
            return HttpUtil.invokeRpc("http://openrpc.app-server.example/default/commumication",
                    "voiceVerify", to, verifyCode);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
