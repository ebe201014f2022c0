/*
 * Part of the stand-in for the app's backend (see StubServer): one operation of POST /appapi,
 * chosen by the form field "action".
 */
package com.mivilor.sharingan.server;

public interface Action {
    /**
     * Returns the envelope's redata (anything Gson can write, or null).
     */
    Object handle(Req req) throws ApiError;
}
