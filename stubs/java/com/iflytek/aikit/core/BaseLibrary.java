// Stand-in for the iFlytek AIKit SDK (not served by any registry): the SDK's start-up parameters.
package com.iflytek.aikit.core;

public class BaseLibrary {

    public static class Params {
        String appId;
        String apiKey;
        String apiSecret;
        String workDir;

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private final Params mParams = new Params();

            public Builder appId(String appId) {
                mParams.appId = appId;
                return this;
            }

            public Builder apiKey(String apiKey) {
                mParams.apiKey = apiKey;
                return this;
            }

            public Builder apiSecret(String apiSecret) {
                mParams.apiSecret = apiSecret;
                return this;
            }

            public Builder workDir(String workDir) {
                mParams.workDir = workDir;
                return this;
            }

            public Params build() {
                return mParams;
            }
        }
    }
}
