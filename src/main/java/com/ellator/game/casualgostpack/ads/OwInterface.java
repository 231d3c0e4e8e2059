package com.ellator.game.casualgostpack.ads;

import android.app.Activity;

/**
 * <b>오퍼월 인터페이스 명세</b>
 */
public interface OwInterface {
    /**
     * 오퍼월 초기화 관련
     * 오퍼월 관련 SDK 초기화 동작
     */
    abstract void OwInit();

    /**
     * 오퍼월 SDK 초기화 관련
     * @param activity 시작 엑티비티
     */
    abstract void OwInitialize(Activity activity);

    /**
     * 오퍼월 재개
     */
    abstract void OwResume();

    /**
     * 오퍼월 파기
     */
    abstract void OwDestroy();

    /**
     * 오퍼월을 사용할 수 있는지 여부
     * @return 활성화 여부
     */
    abstract boolean OwCheckAvailable();

    /**
     * 오퍼월 포인트 조회
     */
    abstract void OwQueryPoint();

    static int owPoint=0;
}
