/*
 * Creates OrderTypeFragment instances carrying the builder's arguments; build() delegates to
 * newInstance(), so each call yields a new fragment.
 */
package com.app.ui.main;

import org.androidannotations.api.builder.FragmentBuilder;

public class OrderTypeFragmentBuilder extends FragmentBuilder {

  public OrderTypeFragmentBase newInstance() {
    OrderTypeFragment fragment_ = new OrderTypeFragment();
    fragment_.setArguments(args);
    return fragment_;
  }

  @Override
  public Object build() {
    return newInstance();
  }
}
