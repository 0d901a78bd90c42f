/*
 * Builds InterviewFirstFragmentNewImpl instances: build and create both return a new instance with
 * the builder's arguments set.
 */
package com.app.ui.study;

import org.androidannotations.api.builder.FragmentBuilder;

public class InterviewFirstFragmentNewBuilder extends FragmentBuilder {

  @Override
  public Object build() {
    return create();
  }

  public InterviewFirstFragmentNew create() {
    InterviewFirstFragmentNewImpl fragment_ = new InterviewFirstFragmentNewImpl();
    fragment_.setArguments(args);
    return fragment_;
  }
}
