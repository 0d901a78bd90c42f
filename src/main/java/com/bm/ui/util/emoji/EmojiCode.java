/*
 * Serializable value for one emoji, built by static factories from a code point, a single char, a
 * string, or an int and char pair. Equality and hashing compare only the text, so two codes with
 * the same text match whatever their int or char values.
 */
package com.bm.ui.util.emoji;

import java.io.Serializable;

public class EmojiCode implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private char charValue;
	private int intValue;
	
	private String text;
	
	private EmojiCode() {
		
	}
	
	/**
	 * Sets only intValue and charValue and leaves text null; the int is narrowed to 16 bits, so
	 * 0x1F600 becomes charValue 0xF600.
	 */
	public static EmojiCode ofIntAndChar(int intValue, int charValue) {
		EmojiCode emoji = new EmojiCode();
		emoji.intValue = intValue;
		emoji.charValue = (char) charValue;
		
		return emoji;
	}
	
	public static EmojiCode ofCodePoint(int codePoint) {
		EmojiCode emoji = new EmojiCode();
		emoji.text = codePointToString(codePoint);
		
		return emoji;
	}
	
	public static EmojiCode ofChar(char c) {
		EmojiCode emoji = new EmojiCode();
		emoji.text = Character.toString(c);
		
		return emoji;
	}
	
	public static EmojiCode ofText(String text) {
		EmojiCode emoji = new EmojiCode();
		emoji.text = text;
		
		return emoji;
	}
	
	public EmojiCode(String text) {
		this.text = text;
	}

	public char getCharValue() {
		return charValue;
	}

	public int getIntValue() {
		return intValue;
	}

	public String getText() {
		return text;
	}
	
	@Override
	public boolean equals(Object o) {
		if(o instanceof EmojiCode) {
			EmojiCode other = (EmojiCode) o;
			return text.equals(other.text);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return text.hashCode();
	}
	
	/**
	 * A BMP code point becomes one char; a supplementary one such as 0x1F600 becomes a two-char
	 * surrogate pair.
	 */
	public static final String codePointToString(int codePoint) {
		if (Character.charCount(codePoint) == 1) {
			return String.valueOf((char) codePoint);
		} else {
			return new String(Character.toChars(codePoint));
		}
	}
}
