package com.bm.ui.components;

/**
 * State of a RefreshView: idle while pulled, or refreshing.
 */
public enum PullState {
    PULL_DOWN, REFRESHING
}
