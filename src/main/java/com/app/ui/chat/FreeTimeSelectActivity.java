/*
 * Screen for picking a free-trial time, with four preset options that each have a check icon and a
 * custom option that opens UserDefinedFreeTimeActivity_. The view fields are injected before
 * initOptionViews runs, which gathers the four icons into a list and routes every button and the
 * header back button to the single onClick. onClick maps the clicked view id to an icon id for
 * showSelectedOption, which leaves at most the matching icon visible.
 */
package com.app.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import com.app.R;
import com.app.ui.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_time_selection)
public class FreeTimeSelectActivity extends BaseActivity implements View.OnClickListener {

  @ViewById(R.id.option_one_button)
  protected View optionOneButton;

  @ViewById(R.id.option_two_button)
  protected View optionTwoButton;

  @ViewById(R.id.option_three_button)
  protected View optionThreeButton;

  @ViewById(R.id.option_four_button)
  protected View optionFourButton;

  @ViewById(R.id.custom_option_button)
  protected View customOptionButton;

  @ViewById(R.id.option_one_icon)
  protected ImageView optionOneIcon;

  @ViewById(R.id.option_two_icon)
  protected ImageView optionTwoIcon;

  @ViewById(R.id.option_three_icon)
  protected ImageView optionThreeIcon;

  @ViewById(R.id.option_four_icon)
  protected ImageView optionFourIcon;

  /**
   * Filled in initOptionViews, so showSelectedOption must not be called before the views are set
   * up, or the loop hits a null list.
   */
  private List<ImageView> optionIcons;

  @AfterViews
  protected void initOptionViews() {
    this.header.setHeaderTitle(R.string.title_user_defined_time_setting);
    this.header.showBackButton();
    this.header.setBackButtonText("");
    // The activity itself handles back presses, matched by header_back_btn in onClick.
    this.header.setBackOnClickLinstener(this);
    this.optionIcons = new ArrayList<>();
    this.optionIcons.add(this.optionOneIcon);
    this.optionIcons.add(this.optionTwoIcon);
    this.optionIcons.add(this.optionThreeIcon);
    this.optionIcons.add(this.optionFourIcon);
    this.optionOneButton.setOnClickListener(this);
    this.optionTwoButton.setOnClickListener(this);
    this.optionThreeButton.setOnClickListener(this);
    this.optionFourButton.setOnClickListener(this);
    this.customOptionButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Ids not listed fall to default and are ignored; the custom option opens a new screen instead
    // of marking an icon.
    switch (v.getId()) {
      case R.id.header_back_btn:
        this.finish();
        break;
      case R.id.vgSetupFreeTrialTimeOptionOne:
        this.showSelectedOption(R.id.ivSetupFreeTrialTimeOptionOneIcon);
        break;
      case R.id.vgSetupFreeTrialTimeOptionTwo:
        this.showSelectedOption(R.id.ivSetupFreeTrialTimeOptionTwoIcon);
        break;
      case R.id.vgSetupFreeTrialTimeOptionThree:
        this.showSelectedOption(R.id.ivSetupFreeTrialTimeOptionThreeIcon);
        break;
      case R.id.vgSetupFreeTrialTimeOptionFour:
        this.showSelectedOption(R.id.ivSetupFreeTrialTimeOptionFourIcon);
        break;
      case R.id.vgSetupFreeTrialTimeCustom:
        // An empty Bundle array means no extras are passed to the custom time screen.
        this.launch(UserDefinedFreeTimeActivity_.class, new Bundle[0]);
        break;
      default:
        break;
    }
  }

  // Shows only the check icon whose id matches, hides the others
  public void showSelectedOption(int viewId) {
    // Example: icon two's id shows icon two and sets the other three to GONE, which also frees
    // their layout space. An id that matches no icon hides all four.
    for (ImageView iv : this.optionIcons) {
      if (iv.getId() == viewId) {
        iv.setVisibility(View.VISIBLE);
      } else {
        iv.setVisibility(View.GONE);
      }
    }
  }

}
