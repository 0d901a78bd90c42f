// Stand-in: the second name under which this project's callers reach the NineOldAndroids ViewHelper
// (com.c.c.a); the same static members.
package com.c.c;

public class a_2 extends a {
}
