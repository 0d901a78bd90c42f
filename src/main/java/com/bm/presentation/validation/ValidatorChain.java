/*
 * Singleton over a static validator list that picks a message for a value. getInstance fills the
 * list with the Mobile, Email and Name validators whenever the list is empty. getMessage returns
 * the message of the first validator that accepts the value, and isValid always returns false.
 */
package com.bm.presentation.validation;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ValidatorChain implements Validator {

    private static final ValidatorChain INSTANCE = new ValidatorChain();

    /**
     * Static and shared by every caller; the validators keep the Context from the call that filled
     * the list.
     */
    private static List<Validator> validators = new ArrayList<>();

    private ValidatorChain() {
    }

    public static ValidatorChain getInstance(Context context) {
        // The list is refilled whenever it is empty, including after every entry has been removed.
        if (validators.size() == 0) {
            validators.add(new MobileValidator(context));
            validators.add(new EmailValidator(context));
            validators.add(new NameValidator(context));
        }

        return INSTANCE;
    }

    public void addValidator(Validator v) {
        validators.add(v);
    }

    public void removeValidator(int index) {
        // Indexes at or past the size are ignored; the index must not be negative.
        if (index < validators.size()) {
            validators.remove(index);
        }
    }

    @Override public String getMessage(String value) {
        // Order decides the result: when two validators both accept a value, only the earlier
        // one's message is returned.
        for (Validator v : validators) {
            if (v.isValid(value)) {
                return v.getMessage(value);
            }
        }
        // When no validator accepts the value, the value itself comes back unchanged.
        return value;
    }

    @Override public boolean isValid(String value) {
        return false;
    }
}
