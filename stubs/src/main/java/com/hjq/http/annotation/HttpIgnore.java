// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.annotation;

import java.lang.annotation.*;

/** The field is not sent at all. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpIgnore {
}
