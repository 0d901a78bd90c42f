// Stand-in for the Speex codec's Java binding, written from its callers in this project: they only
// hold a reference to it, and call none of its members.
package com.gauss.speex.encode;

public class Speex {
}
