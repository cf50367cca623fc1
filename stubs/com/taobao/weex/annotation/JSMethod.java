// Stand-in for the uni-app runtime.
package com.taobao.weex.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
	boolean uiThread() default true;
}
