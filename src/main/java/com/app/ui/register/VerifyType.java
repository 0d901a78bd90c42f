/*
 * Selects the channel in sendVerifyCode: SMS calls sendSms and VOICE calls signRequest.
 */
package com.app.ui.register;

enum VerifyType {
	SMS,
	VOICE
}
