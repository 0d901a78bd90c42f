/*
 * Callback with one no-argument method, onAction, that signals an action happened.
 */
package com.bm.ui.components;

interface ActionCallback {

    public void onAction();
}
