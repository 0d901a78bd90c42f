package com.app.ui.chat;

import com.app.R;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.FreechatMessage;
import com.bm.data.entity.TalkMessage;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_chat)
public class ChatActivity extends TalkActivity {

  /**
   * Built once per instance from the doctor info current when the screen is set up.
   */
  private String cachedHeader = null;

  @Override
  protected void afterViews() {
    // Runs before the parent's afterViews so that cachedHeader is filled first.
    this.setupViews();
    super.afterViews();
  }

  private void setupViews() {
    if (cachedHeader == null) {
      DoctorInfo user = this.app.getDoctorInfo();
      if (user == null) {
        // cachedHeader stays null here, so the next afterViews tries again.
        throw new RuntimeException("用户信息为空");
      }
      TalkInfo talkInfo = new TalkInfo(this);
      talkInfo.doctorName = user.getDoctorname();
      talkInfo.doctorAvatar = user.getDoctoridimg();
      cachedHeader = AppUtils.toJson2(talkInfo);
    }
  }

  @Override
  protected String buildSendExtra(TalkMessage message) {
    // Every message gets the same JSON. It is null if setupViews has not succeeded.
    return cachedHeader;
  }

  public void onEventMainThread(FreechatMessage event) {
    this.onEventMainThread(event.message);
  }

}
