/*
 * Stand-in for the fireTester test server's client API (the real server runs tests on other
 * machines and is not rebuilt here). See the README.
 */
package fireTester.messages;

import java.io.Serializable;

/**
 * The server is still there; the stand-in never sends one.
 */
public class KeepAliveMessage implements Serializable {
}
