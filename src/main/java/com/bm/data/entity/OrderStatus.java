package com.bm.data.entity;

import java.io.Serializable;

/**
 * Parsed only through its type tokens; no caller reads a field.
 */
public class OrderStatus implements Serializable {
}
