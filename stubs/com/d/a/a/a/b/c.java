// Stand-in for the obfuscated Universal Image Loader Md5FileNameGenerator, written from its callers in
// this project; it is the real generator.
package com.d.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
