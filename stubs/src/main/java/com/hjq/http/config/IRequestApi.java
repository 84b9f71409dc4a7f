// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.config;

/** A request: its path, appended to the host; its fields are the parameters. */
public interface IRequestApi {
    String getApi();
}
