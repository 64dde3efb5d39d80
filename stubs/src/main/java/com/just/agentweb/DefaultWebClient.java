// Stand-in for AgentWeb's DefaultWebClient: holds how links to other apps are handled.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        /** Open the other app without asking. */
        DERECT,
        /** Ask the user before opening the other app. */
        ASK,
        /** Never open other apps. */
        DISALLOW
    }
}
