// Stand-in for the RongCloud IM SDK (not served by any registry): init options (none are used).
package io.rong.imlib.model;

public class InitOption {
    public static class Builder {
        public InitOption build() {
            return new InitOption();
        }
    }
}
