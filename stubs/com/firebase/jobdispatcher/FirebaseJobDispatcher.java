// Stand-in for firebase-jobdispatcher (not rebuilt): schedule accepts every job; no job is run
// here.
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
    public FirebaseJobDispatcher(Driver driver) {
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public int schedule(Job job) {
        return 0; // SCHEDULE_RESULT_SUCCESS
    }
}
