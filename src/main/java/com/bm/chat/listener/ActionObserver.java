/*
 * Observer told when an operation result is attached or detached.
 */
package com.bm.chat.listener;

import com.bm.talk.result.OperationResult;

public interface ActionObserver {
    public void attach(OperationResult result);
    public void detach(OperationResult result);
}
