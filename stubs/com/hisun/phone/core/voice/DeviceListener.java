// Plain stand-in for the hisun VoIP SDK's device listener, written from its callers in this project,
// which name it without calling any of its members.
package com.hisun.phone.core.voice;

public interface DeviceListener {
}
