// Stand-in for the obfuscated name of the AspectJ runtime's join point, written from its callers in
// this project. It is a real org.aspectj.lang.JoinPoint; f() gives its signature.
package org.a.b;

public interface c_2 extends org.aspectj.lang.JoinPoint {
    Signature f();
}
