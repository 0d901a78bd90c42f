/*
 * Creates VideoFirstFragment2 instances carrying the argument Bundle gathered by FragmentBuilder;
 * build and create both return a new fragment.
 */
package com.app.ui.study;

import org.androidannotations.api.builder.FragmentBuilder;

public class VideoFirstFragmentBuilder2 extends FragmentBuilder
{
  public Object build()
  {
    return create();
  }

  public VideoListFragment2 create()
  {
    VideoFirstFragment2 localVideoFirstFragment = new VideoFirstFragment2();
    localVideoFirstFragment.setArguments(this.args);
    return localVideoFirstFragment;
  }
}
