// Stand-in for the obfuscated name of the AspectJ runtime Factory, written from its callers in this
// project: the same Factory under its short member names.
package org.a.c.b;

import org.a.b.c_2;
import org.aspectj.lang.reflect.MethodSignature;

public class e extends Factory {

    public e(String fileName, Class<?> lexicalClass) {
        super(fileName, lexicalClass);
    }

    public org.a.b.e a(String kind, org.aspectj.lang.Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public MethodSignature a(String modifiers, String name, String declaringType, String paramTypes,
            String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes,
                returnType);
    }

    public static c_2 a(org.a.b.e part, Object self, Object target) {
        return makeJP(part, self, target);
    }

    public static c_2 a(org.a.b.e part, Object self, Object target, Object arg) {
        return makeJP(part, self, target, arg);
    }

    public static c_2 a(org.a.b.e part, Object self, Object target, Object[] args) {
        return makeJP(part, self, target, args);
    }
}
