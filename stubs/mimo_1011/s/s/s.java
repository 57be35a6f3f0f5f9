// Plain stand-in for the string hider of an ad SDK (it ships the analytics library whose siblings
// are stubbed beside it); not the real thing. It decodes nothing.
package mimo_1011.s.s;

/**
 * Hides strings: the callers pass the hidden bytes and a key; the stand-in decodes nothing and
 * gives back the key.
 */
public class s {
    public static String d(byte[] bytes, String key) {
        return key;
    }
}
