/*
 * Creates OnlineStudyFragment2 instances carrying the builder's arguments; build() delegates to
 * newInstance(), so each call yields a new fragment.
 */
package com.app.ui.main;

import org.androidannotations.api.builder.FragmentBuilder;

public class OnlineStudyFragmentBuilder extends FragmentBuilder {

  public OnlineStudyFragment newInstance() {
    OnlineStudyFragment2 fragment_ = new OnlineStudyFragment2();
    fragment_.setArguments(args);
    return fragment_;
  }

  @Override
  public Object build() {
    return newInstance();
  }
}
