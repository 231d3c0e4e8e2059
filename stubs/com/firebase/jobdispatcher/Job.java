// Stand-in for firebase-jobdispatcher (not rebuilt): a job is only accepted, never run, so what it
// names is not kept.
package com.firebase.jobdispatcher;

public class Job {
    private Job() {
    }

    public static class Builder {
        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            return this;
        }

        public Builder setTag(String tag) {
            return this;
        }

        public Job build() {
            return new Job();
        }
    }
}
