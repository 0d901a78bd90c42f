/*
 * Builds InterviewFirstFragmentImpl instances for InterviewFirstFragmentImpl.newBuilder(), passing
 * along the arguments collected by the builder.
 */
package com.app.ui.study;

import org.androidannotations.api.builder.FragmentBuilder;

public class InterviewFirstFragmentNewBuilder2 extends FragmentBuilder {

  @Override
  public Object build() {
    return create();
  }

  public InterviewListFragment create() {
    InterviewFirstFragmentImpl fragment_ = new InterviewFirstFragmentImpl();
    fragment_.setArguments(args);
    return fragment_;
  }
}
