/*
 * Stand-in for EasyHttp's @HttpIgnore (com.hjq.http, not served by any registry), written from the
 * app's callers: a field of an IRequestApi marked with it is not sent as a request parameter.
 */
package com.hjq.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpIgnore {
}
