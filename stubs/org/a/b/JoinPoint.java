// Stand-in for the AspectJ join point under this project's obfuscated package, written from its
// callers: the same thing as c_2, with the static part type that Factory makes.
package org.a.b;

public interface JoinPoint extends c_2 {

    interface StaticPart extends org.aspectj.lang.JoinPoint.StaticPart {
    }
}
