package com.bm.presentation.validation;

/**
 * isValid tests a string; getMessage gives the text to show for it.
 */
public interface Validator {

    String getMessage(String value);

    boolean isValid(String value);

}
