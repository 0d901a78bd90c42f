// Stand-in for the AspectJ proceeding join point under this project's obfuscated package, written
// from its callers: the same thing as g.
package org.a.b;

public interface ProceedingJoinPoint extends JoinPoint, g {
}
