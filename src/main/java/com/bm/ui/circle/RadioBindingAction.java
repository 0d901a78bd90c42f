/*
 * Rx.Action that, when called with a button and a value, casts them to RadioButton and Integer and
 * passes them to the owner's setTabTextTertiary. Instances are made only through create, because
 * the constructor is private. Arguments of any other type throw ClassCastException.
 */
package com.bm.ui.circle;

import android.widget.RadioButton;

import com.ogaclejapan.rx.binding.Rx;

final class RadioBindingAction
  implements Rx.Action
{
  private final DoctorCircleDetailActivity2 owner;

  private RadioBindingAction(DoctorCircleDetailActivity2 paramDoctorCircleDetailActivity2)
  {
    this.owner = paramDoctorCircleDetailActivity2;
  }

  public static Rx.Action create(DoctorCircleDetailActivity2 paramDoctorCircleDetailActivity2)
  {
    return new RadioBindingAction(paramDoctorCircleDetailActivity2);
  }

  @Override
  public void call(Object button, Object value)
  {
    this.owner.setTabTextTertiary((RadioButton)button, (Integer)value);
  }
}
