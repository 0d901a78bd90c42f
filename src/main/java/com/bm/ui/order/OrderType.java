/*
 * Three order kinds; each one selects the tab labels and the type code in OrderActivityBase.
 */
package com.bm.ui.order;

public enum OrderType
{

    FREE, SPEC, CALL
}
