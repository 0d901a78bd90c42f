/*
 * Finds a public getter or setter for a field name by prefixing "get" or "set" and comparing
 * case-insensitively against every public method, inherited ones included; e.g. "pkgName" matches
 * setPkgName. The first match in getMethods order is returned whatever its parameters, and null
 * when none matches.
 */
package quaneza.sharoncn.android.updateutil;

import com.bm.common.Debugger;

import java.lang.reflect.Method;

public class ReflectHelper {

	public static Method getGetMethodByField(String field, Class<?> cls) {
		String nfMethod = "get" + field;
		Method[] ms = cls.getMethods();
		for (Method m : ms) {
			if (nfMethod.equalsIgnoreCase(m.getName())) {
				return m;
			}
		}
		return null;
	}

	public static Method getGetMethodByField(String field, Object obj) {
		return getGetMethodByField(field, obj.getClass());
	}

	public static Method getSetMethodByField(String field, Class<?> cls) {
		Debugger.pringSimpleLog("field:" + field);
		String nfMethod = "set" + field;
		Method[] ms = cls.getMethods();
		for (Method m : ms) {
			Debugger.pringSimpleLog("方法："+m.getName());
			if (nfMethod.equalsIgnoreCase(m.getName())) {
				Debugger.pringSimpleLog("匹配到方法："+nfMethod);
				return m;
			}
		}
		return null;
	}

	public static Method getSetMethodByField(String field, Object obj) {
		return getSetMethodByField(field, obj.getClass());
	}

}
