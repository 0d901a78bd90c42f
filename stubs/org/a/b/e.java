// Stand-in for the obfuscated name of the AspectJ join point static part, written from its callers
// in this project; it hands every call on to the part that the real runtime Factory made.
package org.a.b;

import org.aspectj.lang.reflect.SourceLocation;

public final class e implements JoinPoint.StaticPart {
    private final org.aspectj.lang.JoinPoint.StaticPart part;

    public e(org.aspectj.lang.JoinPoint.StaticPart part) {
        this.part = part;
    }

    @Override
    public org.aspectj.lang.Signature getSignature() {
        return part.getSignature();
    }

    @Override
    public SourceLocation getSourceLocation() {
        return part.getSourceLocation();
    }

    @Override
    public String getKind() {
        return part.getKind();
    }

    @Override
    public int getId() {
        return part.getId();
    }

    @Override
    public String toShortString() {
        return part.toShortString();
    }

    @Override
    public String toLongString() {
        return part.toLongString();
    }

    @Override
    public String toString() {
        return part.toString();
    }
}
