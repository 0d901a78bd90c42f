// Part of the stand-in for the obfuscated AspectJ runtime Factory (org.a.c.b.e / Factory), written
// from its callers in this project: the join point it makes, handing each call on to the real one.
package org.a.c.b;

import org.a.b.ProceedingJoinPoint;
import org.a.b.Signature;
import org.aspectj.lang.reflect.SourceLocation;
import org.aspectj.runtime.internal.AroundClosure;

final class JoinPointAdapter implements ProceedingJoinPoint {
    private final org.aspectj.lang.ProceedingJoinPoint joinPoint;

    JoinPointAdapter(org.aspectj.lang.JoinPoint joinPoint) {
        this.joinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
    }

    @Override
    public Signature f() {
        return new Signature(joinPoint.getSignature());
    }

    @Override
    public Object j() throws Throwable {
        return joinPoint.proceed();
    }

    @Override
    public void set$AroundClosure(AroundClosure closure) {
        joinPoint.set$AroundClosure(closure);
    }

    @Override
    public void stack$AroundClosure(AroundClosure closure) {
        joinPoint.stack$AroundClosure(closure);
    }

    @Override
    public Object proceed() throws Throwable {
        return joinPoint.proceed();
    }

    @Override
    public Object proceed(Object[] args) throws Throwable {
        return joinPoint.proceed(args);
    }

    @Override
    public String toShortString() {
        return joinPoint.toShortString();
    }

    @Override
    public String toLongString() {
        return joinPoint.toLongString();
    }

    @Override
    public Object getThis() {
        return joinPoint.getThis();
    }

    @Override
    public Object getTarget() {
        return joinPoint.getTarget();
    }

    @Override
    public Object[] getArgs() {
        return joinPoint.getArgs();
    }

    @Override
    public org.aspectj.lang.Signature getSignature() {
        return joinPoint.getSignature();
    }

    @Override
    public SourceLocation getSourceLocation() {
        return joinPoint.getSourceLocation();
    }

    @Override
    public String getKind() {
        return joinPoint.getKind();
    }

    @Override
    public org.aspectj.lang.JoinPoint.StaticPart getStaticPart() {
        return joinPoint.getStaticPart();
    }

    @Override
    public String toString() {
        return joinPoint.toString();
    }
}
