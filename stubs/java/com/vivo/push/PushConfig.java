/*
 * Stand-in for com.vivo.push.PushConfig and its Builder of the vivo push SDK (a vendor AAR that no
 * registry serves). Only the members MainViewModel calls; the inert PushClient reads nothing from
 * the config.
 */
package com.vivo.push;

public class PushConfig {

    public static class Builder {

        public Builder agreePrivacyStatement(boolean agree) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
