// Stand-in for firebase-jobdispatcher (not rebuilt): the parameters of a running job.
package com.firebase.jobdispatcher;

public interface JobParameters {
}
