package com.ellator.game.casualgostpack;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * 데이터 푸시를 받으면 MyFirebaseMessagingService가 예약하는 작업 서비스; 남는 작업은 없다
 */
public class MyFirebaseJobService extends JobService {
    private final static String TAG = "MyFirebaseJobService";

    @Override
    public boolean onStartJob(JobParameters job) {
        Log.d(TAG, "Performing the scheduled job.");
        // false: nothing is still running in the background
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // false: the job is not retried
        return false;
    }
}
