// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.annotation;

import java.lang.annotation.*;

/** The field is sent as a request header instead of a parameter. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpHeader {
}
