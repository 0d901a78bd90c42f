/*
 * Builds a VideoListGeneratedFragment that carries the builder's args; build returns the same
 * fragment as buildFragment, typed as Object.
 */
package com.app.ui.study;

import org.androidannotations.api.builder.FragmentBuilder;

public class StudyFragmentBuilder2 extends FragmentBuilder
{

    public StudyFragmentBuilder2()
    {
    }

    public Object build()
    {
        return buildFragment();
    }

    public VideoListFragment buildFragment()
    {
        VideoListGeneratedFragment videolistgeneratedfragment = new VideoListGeneratedFragment();
        videolistgeneratedfragment.setArguments(args);
        return videolistgeneratedfragment;
    }
}
