// Stand-in for the obfuscated NineOldAndroids TypeEvaluator, written from its callers in this
// project; it is a real TypeEvaluator whose evaluate is a().
package com.c.a;

import com.nineoldandroids.animation.TypeEvaluator;

public interface ar<T> extends TypeEvaluator<T> {
    T a(float fraction, T startValue, T endValue);

    @Override
    default T evaluate(float fraction, T startValue, T endValue) {
        return a(fraction, startValue, endValue);
    }
}
