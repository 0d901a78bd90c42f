// Stand-in for the obfuscated name of the AspectJ around-closure, written from its callers in this
// project; it is a real org.aspectj.runtime.internal.AroundClosure. a(Object[]) is the body that
// proceeding runs, a(int) links the closure to the join point that is the last element of the state.
package org.a.c.a;

import org.a.b.g;
import org.aspectj.runtime.internal.AroundClosure;

public abstract class a_2 extends AroundClosure {
    protected Object[] a_3;

    public a_2(Object[] state) {
        super(state);
        a_3 = state;
    }

    public abstract Object a(Object[] args) throws Throwable;

    @Override
    public Object run(Object[] args) throws Throwable {
        return a(args);
    }

    public g a(int flags) {
        return (g) linkClosureAndJoinPoint(flags);
    }
}
