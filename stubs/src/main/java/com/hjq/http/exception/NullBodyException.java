// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.exception;

public class NullBodyException extends HttpException {
    public NullBodyException(String message) {
        super(message);
    }
}
