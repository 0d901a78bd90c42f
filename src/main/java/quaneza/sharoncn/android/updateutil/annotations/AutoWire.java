package quaneza.sharoncn.android.updateutil.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field that AutoWireSupport fills through its setter: with value when given, else with the key
 * field of the JSON file location in the assets (ConfigReader).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AutoWire {
	String value() default "";

	String field() default "";

	String location() default "";
}
