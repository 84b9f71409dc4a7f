// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.annotation;

import java.lang.annotation.*;

/** Sends the field under this name (parameter or header). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpRename {
    String value();
}
