/*
 * Ways the reset code can be delivered; sendVerifyCode chooses the sessionManager call from this
 * value.
 */
package com.app.ui.register;

//找回密码页,发送验证码方式
enum VerifyCodeType {
    SMS, VOICE
}
