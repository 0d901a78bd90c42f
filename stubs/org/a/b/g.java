// Stand-in for the obfuscated name of the AspectJ runtime's proceeding join point, written from its
// callers in this project. It is a real org.aspectj.lang.ProceedingJoinPoint; j() proceeds.
package org.a.b;

public interface g extends c_2, org.aspectj.lang.ProceedingJoinPoint {
    Object j() throws Throwable;
}
