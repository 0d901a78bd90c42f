/*
 * Sets annotated fields of a subclass through their setters while the object is being constructed.
 * The constructor hands this to injectValue, which gathers the fields declared along the class
 * chain and keeps those carrying AutoWire. For each one it finds a setter through ReflectHelper
 * and passes it either the annotation's literal value or a value that ConfigReader reads from the
 * named location.
 */
package quaneza.sharoncn.android.updateutil;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import quaneza.sharoncn.android.updateutil.annotations.AutoWire;
import quaneza.sharoncn.android.updateutil.parsers.JsonParser;

/**
 * 封装一个注入工具类支持
 * 
 * 
 */
class AutoWireSupport {
	protected JsonParser<?> parser;

	public AutoWireSupport(Context context) {
		injectValue(this, context);
	};

	/**
	 * Walks from the given class up through each superclass. A name already in the map is skipped,
	 * so a subclass field hides a superclass field with the same name.
	 */
	private void initFields(Map<String, Field> beanDfields, Class<?> cls) {
		while (cls != null) {
			Field[] fields = cls.getDeclaredFields();
			for (Field field : fields) {// 生成field的map
				if (!beanDfields.containsKey(field.getName())) {
					beanDfields.put(field.getName(), field);
				}
			}
			cls = cls.getSuperclass();
			if (cls == null) {
				break;
			}
		}
	}

	public void injectValue(Object object, Context context) {
		Map<String, Field> beanDfields = new HashMap<String, Field>();
		initFields(beanDfields, object.getClass());

		for (Object object2 : beanDfields.keySet()) {
			Field f = (Field) beanDfields.get(object2);
			System.out.println("field--:" + f.getName());
			if (f.isAnnotationPresent(AutoWire.class)) {
				AutoWire c = f.getAnnotation(AutoWire.class);
				try {
					Method method = ReflectHelper.getSetMethodByField(
							f.getName(), object);
					if (method != null) {
						String fieldName = null;
						// A non-empty value wins over field and location; when both routes are
						// empty, null is passed to the setter.
						if (!TextUtils.isEmpty(c.value())) {
							fieldName = c.value();
						} else if (!TextUtils.isEmpty(c.field())
								&& !TextUtils.isEmpty(c.location())) {
							fieldName = ConfigReader.getInstance(context)
									.readBeanValue(c.field(), c.location());
						}
						System.out.println("inject，method:" + method.getName()
								+ "   value:" + fieldName);
						method.invoke(object, fieldName);
					} else {
						System.out.println("根据字段获取方法失败");
						continue;
					}
				} catch (Exception e) {
					// A failure on one field is printed and the loop moves on to the remaining
					// fields.
					e.printStackTrace();
				}
			}

		}
	};
}
