/*
 * Three login modes, USER, AUTO and NONE; no behavior is attached to them here.
 */
package com.bm.service;

public enum LoginMode {
    USER,
    AUTO,
    NONE
}
