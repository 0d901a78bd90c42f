// Stand-in for the obfuscated AspectJ signature that join points hand out, written from its callers
// in this project; it reads the real org.aspectj.lang.Signature.
package org.a.b;

public final class Signature {
    private final org.aspectj.lang.Signature signature;

    public Signature(org.aspectj.lang.Signature signature) {
        this.signature = signature;
    }

    /** The name of the type that declares the method. */
    public String f() {
        return signature.getDeclaringTypeName();
    }

    /** The short form, type and method name. */
    public String c() {
        return signature.toShortString();
    }

    @Override
    public String toString() {
        return signature.toString();
    }
}
