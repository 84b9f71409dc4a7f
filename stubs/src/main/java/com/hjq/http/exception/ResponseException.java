// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.exception;

import okhttp3.Response;

/** The server answered, but not with a success. */
public class ResponseException extends HttpException {
    private final Response response;

    public ResponseException(String message, Response response) {
        super(message);
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
