/*
 * The side of the chat panel a message sits on; renderers pick icons and image sources by it.
 */
package com.bm.f.render;

/**
 * 面板位置：左右
 */
public enum MessageSide {
	MESSAGE_LEFT, MESSAGE_RIGHT
}
