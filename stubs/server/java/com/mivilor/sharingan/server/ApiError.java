/*
 * Part of the stand-in for the app's backend (see StubServer): a refusal, answered as the
 * envelope {"recode": recode, "remsg": remsg}.
 */
package com.mivilor.sharingan.server;

public class ApiError extends Exception {
    public final String recode;

    public ApiError(String recode, String remsg) {
        super(remsg);
        this.recode = recode;
    }
}
