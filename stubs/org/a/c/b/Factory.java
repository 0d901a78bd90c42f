// Stand-in for the AspectJ runtime Factory under this project's obfuscated package, written from its
// callers; it hands on to the real org.aspectj.runtime.reflect.Factory.
package org.a.c.b;

import org.a.b.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

public class Factory {
    private final org.aspectj.runtime.reflect.Factory factory;

    public Factory(String fileName, Class<?> lexicalClass) {
        factory = new org.aspectj.runtime.reflect.Factory(fileName, lexicalClass);
    }

    public org.a.b.e makeSJP(String kind, org.aspectj.lang.Signature signature, int line) {
        return new org.a.b.e(factory.makeSJP(kind, signature, line));
    }

    public MethodSignature makeMethodSig(String modifiers, String name, String declaringType,
            String paramTypes, String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames,
                exceptionTypes, returnType);
    }

    public static JoinPoint makeJP(JoinPoint.StaticPart part, Object self, Object target) {
        return new JoinPointAdapter(org.aspectj.runtime.reflect.Factory.makeJP(part, self, target));
    }

    public static JoinPoint makeJP(JoinPoint.StaticPart part, Object self, Object target, Object arg) {
        return new JoinPointAdapter(org.aspectj.runtime.reflect.Factory.makeJP(part, self, target, arg));
    }

    public static JoinPoint makeJP(JoinPoint.StaticPart part, Object self, Object target, Object[] args) {
        return new JoinPointAdapter(org.aspectj.runtime.reflect.Factory.makeJP(part, self, target, args));
    }
}
