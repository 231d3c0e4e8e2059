/*
 * Runs queued network jobs for the game against a remote server, one at a time, on a background
 * thread. Up to ten jobs wait in parallel arrays, each holding a kind, five long parameters and
 * three strings. Callers add a job with SetNetWork and then call NetWorkStart. The worker thread
 * then repeats three steps on the front job: requestNetWork builds the form fields and posts them,
 * parse turns the JSON reply into a list of maps, and ApplyNetWork hands the result to the user
 * data, the gift box or the news/event callbacks. DeleteFrontWork then pops that job, and once the
 * queue is empty init() resets everything and sets the complete flag. Static helpers also convert
 * dates to and from yyyymmdd integers.
 */
package com.ellator.game.casualgostpack.social;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.cons;
import com.ellator.game.casualgostpack.data.M_Compensation;
import com.ellator.game.casualgostpack.data.NewListCat;
import com.ellator.game.casualgostpack.data.NewListIncident;
import com.ellator.game.casualgostpack.game.GameNetConnect;
import com.ellator.game.casualgostpack.lib.ClbUtil;
import com.ellator.game.casualgostpack.mainActivity;
import com.ellator.game.casualgostpack.net.redevilParam;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * The queue methods are synchronized on the instance, and the worker thread locks the same
 * instance while it pops jobs. Enqueueing, popping and starting therefore never interleave.
 */
public class NetRwData {
    /**
     * These are indexes into URLS. requestNetWork uses URL_USER, URL_GIFT_REQUEST, URL_GIFT_ACCEPT
     * and URL_NEWJC_GET.
     */
    public static final int URL_USER = 0;
    public static final int URL_GIFT_REQUEST = 1;
    public static final int URL_GIFT_ACCEPT = 2;
    public static final int URL_PAY_LOG = 3;
    public static final int URL_NOTICE_REQUEST = 4;
    public static final int URL_NOTICE_RECEIVE = 5;
    public static final int URL_SOCIAL_GET = 6;
    public static final int URL_SOCIAL_SET = 7;
    public static final int URL_NEWJC_GET = 8;

    /**
     * Indexed by the URL_* constants; the order must stay in step with them. These are paths on the
     * server; GetUrl puts the server's base address in front.
     */
    private static final String URLS[] = {
            "/api/pushUser/addpro.jsp?",
            "/api/user/getUserInfo.jsp",
            "/api/user/setUserInfo.jsp",
            "/api/emt/saveemt.jsp",
            "/api/bbs/mView.jsp?",
            "/api/bbs/mView1.jsp?",
            "/api/user/getUserInfo.jsp?",
            "/api/user/setUserInfo.jsp?",
            "/api/moongostop/getEventList.jsp",

    };

    /**
     * The server's base address (scheme, host and port) is the system property gameserver.url, read
     * for every request, so a run or a test can point the game at another server, over https or
     * plain http.
     */
    static String GetUrl(int urlKind) {
        // There is no bounds check, so a kind outside 0 to 8 throws
        // ArrayIndexOutOfBoundsException. Inside requestNetWork, the outer catch takes that
        // exception and the job yields false. For example, GetUrl(URL_GIFT_REQUEST) with the
        // property unset gives the default base followed by "/api/user/getUserInfo.jsp".
        return System.getProperty("gameserver.url", "https://api.gameserver.example:443") + URLS[urlKind];
    }

    /**
     * These values are stored raw in workKind and matched by the switches in requestNetWork and
     * ApplyNetWork. Any kind without a case there, such as WORK_NONE, falls to default and sends
     * nothing. WORK_INIT_PROC_DATA (2) also serves as the last phase value in Update's process
     * sequence.
     */
    public static final int WORK_NONE = 0;
    public static final int WORK_INIT_DATA = 1;
    public static final int WORK_INIT_PROC_DATA = 2;
    public static final int WORK_PUSH_UPDATE = 3;
    public static final int WORK_GIFTLIST_REQUEST = 13;
    public static final int WORK_GIFTLIST_ACCEPT = 14;
    public static final int WORK_GIFTALL_REQUEST = 15;
    public static final int WORK_GIFTALL_ACCEPT = 16;
    public static final int WORK_SOCIAL_NEWJC_LATEST_INDEX_REQ = 25; // 최신의 index를 받음
    public static final int WORK_SOCIAL_NEWJC_INDEX_DATA_REQ = 26; // 해당 index의 데이터를 받음.

    /**
     * These are phases of the process counter that Update steps through while the front job is
     * WORK_INIT_DATA. The order is 0, then 1, then WORK_INIT_PROC_DATA (2).
     */
    public static final int WORK_INIT_PROC_DOWNLOAD = 0;
    public static final int WORK_INIT_PROC_PLATFORM = 1;

    /**
     * Connect sets NONE when a run starts. WorkComplete sets COMPLETE, and WorkFail and
     * NetworkFailMessage set FAIL.
     */
    public static final int WORK_STATE_NONE = 0;
    public static final int WORK_STATE_RUN = 1;
    public static final int WORK_STATE_COMPLETE = 2;
    public static final int WORK_STATE_WAIT_RESPONSE = 3;    //응답을 대기하는 상태
    public static final int WORK_STATE_FAIL = -1;

    /**
     * This is the queue capacity. SetNetWork drops a new job without notice once the count reaches
     * it. NetWorkStart only starts a worker when the count is between 1 and 9.
     */
    public static final int WORK_STACK_MAXNUM = 10;

    /**
     * These counters hold whatever ClbUtil.PackValueCipher returned for Applet.testValue. Read and
     * write them only through the matching Get and Set methods, which unpack and pack with the
     * same value.
     */
    private int workState;
    private int workCount;
    private int platformLogin;
    private int process;
    private int step;

    /**
     * This is a plain frame counter. Update increments it, and ChangeStep (and so ChangeProcess)
     * resets it to 0, so each wait in Update counts from the latest phase change.
     */
    private int tick;
    /**
     * bComplete becomes 1 when a run ends. bSuccess is 1 on success, -1 on failure and 0 while
     * undecided. bNetRun is 1 from Connect until init, WorkComplete or WorkFail clears it.
     */
    private int bComplete;
    private int bSuccess;
    private int bError;
    private int bNetRun;

    /**
     * Slot i of every array describes the same job, and slot 0 is always the job being processed.
     * requestNetWork and ApplyNetWork read only index 0.
     */
    private int[] workKind = new int[WORK_STACK_MAXNUM];
    private long[] workParam = new long[WORK_STACK_MAXNUM];
    private long[] workParam_2 = new long[WORK_STACK_MAXNUM];
    private long[] workParam_3 = new long[WORK_STACK_MAXNUM];
    private long[] workParam_4 = new long[WORK_STACK_MAXNUM];
    private long[] workParam_5 = new long[WORK_STACK_MAXNUM];

    /**
     * init fills these with "". A slot that was never set therefore reads as empty, not null,
     * unless a caller passes null explicitly.
     */
    private String[] workString = new String[WORK_STACK_MAXNUM];
    private String[] workString_2 = new String[WORK_STACK_MAXNUM];
    private String[] workString_3 = new String[WORK_STACK_MAXNUM];

    private Object tempObj;
    private String text;

    public static String GUEST_STRING = "GUEST";
    public static String SPLIT_WORD = ":";

    /**
     * This is the ClbUtil.CurrentTimeMs() value at or after which CheckMsgRequestTime queues the
     * next gift list fetch.
     */
    private long lastMessageRequestTime;

    private int noticeRecieveCnt = 0;

    /**
     * Besides clearing the login flag and the queue, this pushes the first periodic gift check 30
     * minutes out. CheckMsgRequestTime cannot fire earlier than that.
     */
    public void initialize() {
        SetPlatformLogin(0);

        init();

        SetAfterMsgRequestTime();
    }

    /**
     * Resets process, step, tick, state and count, all parameter slots and strings, and the
     * complete, success, error and run flags. Because it clears bNetRun, a later NetWorkStart is
     * free to launch a new worker.
     */
    public void init() {
        ChangeProcess(0);
        SetWorkState(0);
        SetWorkCount(0);

        // Resets every slot of each array from index 0 to its full length, through ClbUtil and the
        // same Applet.testValue as the counters.
        ClbUtil.PackCipherIntArrayMemset(Applet.testValue, workKind, 0, 0, workKind.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam, 0, 0, workParam.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam_2, 0, 0, workParam_2.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam_3, 0, 0, workParam_3.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam_4, 0, 0, workParam_4.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam_5, 0, 0, workParam_5.length);

        for (int i = 0; i < WORK_STACK_MAXNUM; i++) {
            workString[i] = "";
            workString_2[i] = "";
            workString_3[i] = "";
        }

        SetComplete(0);
        SetSuccess(0);
        SetError(0);
        SetNetRun(0);
    }

    /**
     * Discards every queued job first, so the given job becomes the only one in the queue.
     */
    public void SetNetWorkZero(int _work, long _param, long _param2, long _param3, long _param4, long _param5) {
        SetNetWorkZero(_work, _param, _param2, _param3, _param4, _param5, "");
    }

    public void SetNetWorkZero(int _work, long _param, long _param2, long _param3, long _param4, long _param5, String _str) {
        init();
        SetNetWork(_work, _param, _param2, _param3, _param4, _param5, _str);
    }

    /**
     * The overloads below fill any missing string parameters with "" and end in the nine-argument
     * form.
     */
    public void SetNetWork(int _work, long _param, long _param2, long _param3, long _param4, long _param5) {
        SetNetWork(_work, _param, _param2, _param3, _param4, _param5, "", "");
    }

    public void SetNetWork(int _work, long _param, long _param2, long _param3, long _param4, long _param5, String _str) {
        SetNetWork(_work, _param, _param2, _param3, _param4, _param5, _str, "");
    }

    public void SetNetWork(int _work, long _param, long _param2, long _param3, long _param4, long _param5, String _str, String _str2) {
        SetNetWork(_work, _param, _param2, _param3, _param4, _param5, _str, _str2, "");
    }

    /**
     * Appends the job at index count but does not start it; the caller must call NetWorkStart.
     * When the queue is empty it runs init first, so the new job starts from cleared slots and
     * flags. For example, with count 3 the job goes into slot 3 and count becomes 4. With count 10
     * the job is dropped.
     */
    public synchronized void SetNetWork(int _work, long _param, long _param2, long _param3, long _param4, long _param5, String _str, String _str2, String _str3) {
        // CheckNetWork returns true for every input, so this gate never rejects a job.
        if (CheckNetWork(_work, _param, _param2) == false) {
            return;
        }

        int wCount = GetWorkCount();
        if (wCount == 0) {
            init();
        }
        else if (wCount >= WORK_STACK_MAXNUM) {
            return;
        }

        workKind[wCount] = _work;
        workParam[wCount] = _param;
        workParam_2[wCount] = _param2;
        workParam_3[wCount] = _param3;
        workParam_4[wCount] = _param4;
        workParam_5[wCount] = _param5;

        workString[wCount] = _str;
        workString_2[wCount] = _str2;
        workString_3[wCount] = _str3;

        // The count is raised only after every slot is written. A reader under the same lock
        // therefore never sees a half-filled job.
        AddWorkCount(1);
    }

    /**
     * Pops the front job by shifting slots 1 to count down by one, and returns true if jobs
     * remain. Clamping the count to 9 first keeps arraycopy within the array: a count of 9 copies
     * slots 1 to 9 into 0 to 8, while a count of 10 would read past index 9. With count 1, slot 1
     * moves to 0, count becomes 0 and the result is false.
     */
    public synchronized boolean DeleteFrontWork() {
        if (GetWorkCount()  >= WORK_STACK_MAXNUM)
            SetWorkCount(WORK_STACK_MAXNUM - 1);

        if (GetWorkCount() > 0) {
            // Each copy moves count elements starting at slot 1. The old last slot keeps a
            // duplicate value, but it lies outside the new count.
            System.arraycopy(workKind, 1, workKind, 0, GetWorkCount());
            System.arraycopy(workParam, 1, workParam, 0, GetWorkCount());
            System.arraycopy(workParam_2, 1, workParam_2, 0, GetWorkCount());
            System.arraycopy(workParam_3, 1, workParam_3, 0, GetWorkCount());
            System.arraycopy(workParam_4, 1, workParam_4, 0, GetWorkCount());
            System.arraycopy(workParam_5, 1, workParam_5, 0, GetWorkCount());

            System.arraycopy(workString, 1, workString, 0, GetWorkCount());
            System.arraycopy(workString_2, 1, workString_2, 0, GetWorkCount());
            System.arraycopy(workString_3, 1, workString_3, 0, GetWorkCount());

            AddWorkCount(-1);
        }

        // Keeps the count from going negative, so the next SetNetWork still sees an empty queue
        // and runs init.
        if (GetWorkCount() < 0)
            SetWorkCount(0);

        return (GetWorkCount() != 0);
    }

    /**
     * Starts a worker only when the queue holds 1 to 9 jobs, the front job passes CheckNetWork and
     * no worker is running. A job added while a worker runs is not lost. This call returns early,
     * but the running worker's loop reaches that job after its current one.
     */
    public synchronized void NetWorkStart() {
        if (GetWorkCount() <= 0 || GetWorkCount() >= WORK_STACK_MAXNUM)
            return;

        if (CheckNetWork(workKind[0], workParam[0], workParam_2[0]) == false)
            return;

        //이미 NetWork가 돌고 있으면 돌지 않는다.
        if (GetNetRun() == 1) {
            return;
        }

        // Connect sets bNetRun to 1 while this lock is still held. A second caller waiting on the
        // lock then sees the flag and returns without starting another thread.
        Connect();

        (new Process()).start();
    }

    /**
     * This is an inner thread tied to its NetRwData instance, and it drains the queue from front
     * to back. Exceptions inside a request are caught by requestNetWork. Anything that reaches the
     * outer catch here, such as an interrupted sleep, resets the queue, and the jobs still waiting
     * are dropped.
     */
    public class Process extends Thread {
        @Override
        public void run() {
            try {
                // The worker pauses 200 ms before the first request. An interrupt here is only
                // printed, and processing continues.
                Thread.sleep(200);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            try {
                while (true) {
                    // The result is not checked, so one failed job does not stop the ones behind
                    // it.
                    requestNetWork();

                    // init() empties the stack and clears the run flag only once the stack is
                    // empty, under the same lock as the removal, so NetWorkStart keeps returning
                    // early while this thread works. Complete is set after init() because init()
                    // clears it.
                    synchronized (NetRwData.this) {
                        if (DeleteFrontWork() == false) {
                            init();
                            SetComplete(1);
                            break;
                        }
                    }

                    // Paces consecutive requests 100 ms apart.
                    Thread.sleep(100);
                }
            }
            catch (Exception e) {
                NetworkFailMessage(-2);
                synchronized (NetRwData.this) {
                    init();
                    SetComplete(1);
                }
            }
            finally {
                Close();
            }

            Close();
        }
    }

    /**
     * A new process always restarts at step 0 with tick 0.
     */
    public void ChangeProcess(int _proc) {
        SetProcess(_proc);
        ChangeStep(0);
    }

    /**
     * Resetting tick here makes the tick thresholds in Update and UpdateReourceDownLoad measure
     * from this change.
     */
    public void ChangeStep(int _step) {
        SetStep(_step);
        tick = 0;
    }

    /**
     * Update calls this at the end of the WORK_INIT_DATA sequence. It clears bNetRun but leaves
     * the queue as it is.
     */
    public void WorkComplete() {
        SetComplete(1);
        SetSuccess(1);
        SetNetRun(0);
        SetWorkState(WORK_STATE_COMPLETE);

        Close();
    }

    /**
     * Unlike NetworkFailMessage, this also ends the run: complete is set, success becomes -1 and
     * bNetRun is cleared.
     */
    public void WorkFail(int error) {
        SetComplete(1);
        SetSuccess(-1);
        SetNetRun(0);
        SetWorkState(WORK_STATE_FAIL);
        SetError(error);

        Close();
    }

    public void SetAfterMsgRequestTime() {
        // 30 * 60000 = 1,800,000 ms, which is 30 minutes after the current time.
        lastMessageRequestTime = ClbUtil.CurrentTimeMs() + 30 * 60000;
    }

    /**
     * Meant to be polled. When the deadline has passed, it moves the deadline 30 minutes ahead
     * before queueing, so later polls do not queue again even if the request fails. It adds a
     * WORK_GIFTLIST_REQUEST to the shared Applet.netManager.netData queue and starts it, and
     * returns true only on the poll that did this.
     */
    public boolean CheckMsgRequestTime() {
        if (ClbUtil.CurrentTimeMs() >= lastMessageRequestTime) {
            SetAfterMsgRequestTime();

            //선물망 읽어오기.
            Applet.netManager.netData.SetNetWork(WORK_GIFTLIST_REQUEST, 0, 0, 0, 0, 0);
            // If a worker is already running this returns at once, but the gift request stays
            // queued and that worker picks it up.
            Applet.netManager.netData.NetWorkStart();

            return true;
        }

        return false;
    }

    /**
     * Records only the state and the error code. The complete and run flags are left unchanged.
     * ApplyNetWork passes -3 and the worker thread passes -2.
     */
    void NetworkFailMessage(int error) {
        SetWorkState(WORK_STATE_FAIL);
        SetError(error);
    }

    //-------[inline method]-----------------------
    public boolean CheckNetWork(int _work, long _param, long _param2) {
        // Both SetNetWork and NetWorkStart use this as a per-job gate. As written it accepts every
        // kind and parameter.
        return true;
    }

    //------[network process]------------------------------
    public void Connect() {
        // Run at the start of each worker run: the result flags are cleared and the run flag is
        // raised.
        SetComplete(0);
        SetSuccess(0);
        SetError(0);
        SetNetRun(1);
        SetWorkState(WORK_STATE_NONE);
    }

    /**
     * Builds the request for the front job into sendUrl and sendLists, sends it, parses the reply
     * and passes the list to ApplyNetWork. sendLists is cleared first because each case only
     * appends. A case that finds no usable identifier returns false before anything is sent.
     */
    public boolean requestNetWork() {
        sendLists.clear();
        try {
            switch (workKind[0]) {
                case WORK_INIT_DATA:
                {
                    sendUrl = GetUrl(URL_USER);
                    String id = Applet.mainApp.GetGmailAccount(0);
                    String androidId = Applet.mainApp.GetUniquePhoneId();
                    String language = Applet.mainApp.GetLocationLanguage();
                    // The server receives "ko" in place of a "kr" language value.
                    if ("kr".equals(language)) {
                        language = "ko";
                    }

                    // Values of two characters or fewer are ignored, so userData keeps what it
                    // already held. A null gcmId or account string throws here; the outer catch
                    // takes it and the job is skipped.
                    if (mainActivity.gcmId.length() > 2) {
                        Applet.userData.pushId = mainActivity.gcmId;
                    }
                    if (id.length() > 2) {
                        Applet.userData.id = id;
                    }
                    if (language != null && language.length() > 1) {
                        Applet.userData.lang = language;
                    }

                    // At least one of the push id, account id and device id must have three or
                    // more characters. For example, push "", account "" and device "ab" are all
                    // shorter than 3, so nothing is sent.
                    if (Applet.userData.pushId.length() < 3 && Applet.userData.id.length() < 3 && androidId.length() < 3)
                        return false;

                    sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                    sendLists.add(new redevilParam("type", "init"));
                    sendLists.add(new redevilParam("emailaddr", Applet.userData.id));
                    sendLists.add(new redevilParam("phoneid", androidId));
                    sendLists.add(new redevilParam("pushid", Applet.userData.pushId));
                    sendLists.add(new redevilParam("language", Applet.userData.lang));
                    sendLists.add(new redevilParam("pushyn", "Y"));
                }
                break;

                // The new push id comes from the job's first string parameter. The fields are
                // built before the checks below, but those checks return before
                // SendReceiveNetwork, so nothing is posted when they fail.
                case WORK_PUSH_UPDATE:
                {
                    sendUrl = GetUrl(URL_USER);
                    String androidId = Applet.mainApp.GetUniquePhoneId();

                    sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                    sendLists.add(new redevilParam("type", "pushupdate"));
                    sendLists.add(new redevilParam("pushid", workString[0]));
                    sendLists.add(new redevilParam("emailaddr", Applet.userData.id));
                    sendLists.add(new redevilParam("phoneid", androidId));
                    sendLists.add(new redevilParam("language", Applet.userData.lang));
                    sendLists.add(new redevilParam("pushyn", "Y"));

                    if (workString[0] == null || workString[0].length() < 3)
                        return false;

                    if (Applet.userData.id.length() < 3 && androidId.length() < 3)
                        return false;
                }
                break;

                case WORK_SOCIAL_NEWJC_LATEST_INDEX_REQ:
                {
                    sendUrl = GetUrl(URL_NEWJC_GET);
                    String typeid = "55";
                    // The unique number is narrowed to int before it is sent, so values beyond the
                    // int range wrap.
                    String userId = Integer.toString((int)Applet.userData.GetUniqueNum());
                    sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                    sendLists.add(new redevilParam("type", typeid));
                    sendLists.add(new redevilParam("userid", userId));
                }
                break;

                // The job's first long parameter supplies idx. ApplyNetWork later uses the second
                // long parameter to choose the callback.
                case WORK_SOCIAL_NEWJC_INDEX_DATA_REQ:
                {
                    sendUrl = GetUrl(URL_NEWJC_GET);
                    String typeid = "56";
                    String userId = Integer.toString((int)Applet.userData.GetUniqueNum());
                    String indexId = Integer.toString((int)workParam[0]);
                    sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                    sendLists.add(new redevilParam("type", typeid));
                    sendLists.add(new redevilParam("userid", userId));
                    sendLists.add(new redevilParam("idx", indexId));
                }
                break;

                case WORK_GIFTLIST_REQUEST:
                case WORK_GIFTALL_REQUEST: {
                    sendUrl = GetUrl(URL_GIFT_REQUEST);
                    // Both gift kinds use the same endpoint; only the type field differs between
                    // "giftbox_all" and "giftbox".
                    String giftType = (workKind[0] == WORK_GIFTALL_REQUEST) ? "giftbox_all" : "giftbox";
                    String userId = Integer.toString((int)Applet.userData.GetUniqueNum());

                    sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                    sendLists.add(new redevilParam("type", giftType));
                    sendLists.add(new redevilParam("userid", userId));
                }
                break;

                case WORK_GIFTLIST_ACCEPT:
                case WORK_GIFTALL_ACCEPT: {
                    sendUrl = GetUrl(URL_GIFT_ACCEPT);
                    String giftType = (workKind[0] == WORK_GIFTALL_ACCEPT) ? "giftbox_all" : "giftbox";
                    String userId = Integer.toString((int)Applet.userData.GetUniqueNum());
                    // The fifth long parameter carries the gift's sequence number. ApplyNetWork
                    // uses the same value to apply the gift locally.
                    String seq = Integer.toString((int)workParam_5[0]);

                    sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                    sendLists.add(new redevilParam("type", giftType));
                    sendLists.add(new redevilParam("userid", userId));
                    sendLists.add(new redevilParam("seq", seq));
                }
                break;


                default:
                    return false;

            }

            // SendReceiveNetwork returns "" on any transport failure. Gson turns empty input into
            // null, so nothing is applied.
            String r = SendReceiveNetwork();

            ArrayList _lists = null;
            try {
                // A reply that is not a JSON array fails the cast in parse. The failure is only
                // printed, and the job yields false.
                _lists = parse(r);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            if (_lists != null) {
                return ApplyNetWork(_lists);
            }
        }
        catch (Exception e) {
        }


        return false;
    }


    /**
     * Dispatches on the same front kind. Each list element is a LinkedTreeMap for one JSON object,
     * and Gson gives JSON numbers as Double, which is why the float-based converters are used. Any
     * exception from a cast, a missing key or a parse is caught below and recorded as error -3.
     */
    public boolean ApplyNetWork(ArrayList _lists) {
        try {
            String result;
            switch (workKind[0]) {
                case WORK_INIT_DATA:
                {
                    LinkedTreeMap hm = (LinkedTreeMap) _lists.get(0);
                    if (hm.containsKey("user_id")) {
                        String pushId = (String)hm.get("push_id");
                        // user_id must arrive as a JSON string. A numeric value fails the String
                        // cast and ends in the -3 catch.
                        long id = Integer.parseInt((String)hm.get("user_id"));
                        // Only ids above 1000 count. A new id is stored and saved; an equal id is
                        // not saved again, but GcmRegistFinish is still called. For example,
                        // "1500" with 1500 already stored skips the save, and "900" is ignored
                        // completely.
                        if (id > 1000) {
                            if (id != Applet.userData.GetUniqueNum()) {
                                Applet.userData.SetUniqueNum(id);
                                Applet.SaveFile(13, 0, 0);
                            }

                            Applet.netManager.GcmRegistFinish(pushId);
                        }
                    }
                }
                break;

                case WORK_PUSH_UPDATE:
                {
                    LinkedTreeMap hm = (LinkedTreeMap) _lists.get(0);
                    // The presence of user_id is the success signal, and push_id is passed on even
                    // if it is absent.
                    if (hm.containsKey("user_id")) {
                        String result_pushid = (String)hm.get("push_id");
                        Applet.netManager.GcmResponse_PushUpdate(result_pushid);
                    }
                }
                break;

                case WORK_SOCIAL_NEWJC_LATEST_INDEX_REQ:
                {
                    if (_lists.size() > 0)
                    {
                        int ival = 0;
                        LinkedTreeMap hm = (LinkedTreeMap) _lists.get(0);
                        // Gson reads a numeric IDX as a Double. For example, 12.0 prints as "12.0"
                        // and converts to 12. A missing second object leaves CTL_CNT as "", and an
                        // empty list produces no callback.
                        ival = ConvertIntFromFloatObject(hm.get("IDX"));

                        String szE = "";
                        if (_lists.size() > 1)
                        {
                            hm = (LinkedTreeMap) _lists.get(1);
                            szE = (String)hm.get("CTL_CNT");
                        }
                        Applet.netManager.facebookCon.serverReqResponse_NewJcLatestIndex(ival, szE);
                    }
                    break;
                }   // end case

                case WORK_SOCIAL_NEWJC_INDEX_DATA_REQ:
                {
                    if (_lists.size() > 0)
                    {
                        LinkedTreeMap hm = null;
                        int szi;
                        NewListCat nlc = null;
                        ArrayList<NewListIncident> nliIncidents = new ArrayList<NewListIncident>();
                        boolean bGotValue = false;

                        hm = (LinkedTreeMap) _lists.get(0);
                        // A first object with one entry or none counts as no data, and the
                        // callback receives null.
                        if ( hm != null && hm.size() > 1)
                        {
                            // If ATV is missing, equals is called on null and throws. The catch
                            // records -3, and no callback is made.
                            bGotValue = hm.get("ATV").equals("Y");
                            int idx = ConvertIntFromFloatObject(hm.get("IDX"));
                            int ctcnt = ConvertIntFromFloatObject(hm.get("CTL_CNT"));
                            int sqcnt = ConvertIntFromFloatObject(hm.get("SEQCNT"));
                            int wekend = ConvertIntFromFloatObject(hm.get("WEKEND"));
                            String sdt = (String)hm.get("START_DATE");
                            String edt = (String)hm.get("END_DATE");
                            // Incident fields carry a suffix from 1 to SEQCNT. For example, SEQCNT
                            // 2 reads CT_ID1 and CT_ID2 and so on. Any count outside 1 to 3 yields
                            // null for the callback.
                            if ( sqcnt >= 1 && sqcnt <= 3 )
                            {
                                nlc = new NewListCat();
                                for (szi = 1; szi <= sqcnt; ++szi)
                                {
                                    NewListIncident nliIncident = null;

                                    int ct_id = ConvertIntFromFloatObject(hm.get("CT_ID"+szi));
                                    long event_money = ConvertLongFromFloatObject(hm.get("EVENT_MONEY"+szi));
                                    int point_money = ConvertIntFromFloatObject(hm.get("POINT_MONEY"+szi));
                                    int lv = ConvertIntFromFloatObject(hm.get("LV"+szi));
                                    int limit1_content = ConvertIntFromFloatObject(hm.get("LIMIT1_CONTENT"+szi));
                                    int limit2_content = ConvertIntFromFloatObject(hm.get("LIMIT2_CONTENT"+szi));
                                    int limit3_content = ConvertIntFromFloatObject(hm.get("LIMIT3_CONTENT"+szi));
                                    int nomal_reward = ConvertIntFromFloatObject(hm.get("NOMAL_REWARD"+szi));
                                    int nomal_reward_content = ConvertIntFromFloatObject(hm.get("NOMAL_REWARD_CONTENT"+szi));
                                    int nomal_reward_value = ConvertIntFromFloatObject(hm.get("NOMAL_REWARD_VALUE"+szi));
                                    int sp_reward = ConvertIntFromFloatObject(hm.get("SP_REWARD"+szi));
                                    int sp_reward_content = ConvertIntFromFloatObject(hm.get("SP_REWARD_CONTENT"+szi));
                                    int sp_reward_value = ConvertIntFromFloatObject(hm.get("SP_REWARD_VALUE"+szi));

                                    String name = (String)hm.get("NAME"+szi);
                                    String job = (String)hm.get("JOB"+szi);
                                    String event = (String)hm.get("EVENT"+szi);
                                    String event_content = (String)hm.get("EVENT_CONTENT"+szi);
                                    String url = (String)hm.get("URL"+szi);

                                    // HTML line breaks in the event text become newlines for
                                    // display.
                                    if ( event_content != null && event_content.contains("<br/>") )
                                    {
                                        event_content = event_content.replaceAll("<br/>", "\n");
                                    }

                                    nliIncident = new NewListIncident();
                                    nliIncident.Set(ct_id, event_money, point_money, lv, limit1_content, limit2_content, limit3_content, nomal_reward, nomal_reward_content, nomal_reward_value, sp_reward, sp_reward_content, sp_reward_value, name, job, event, event_content, url);
                                    nliIncidents.add(nliIncident);
                                }
                                nlc.Set(idx, ctcnt, sdt, edt, wekend, nliIncidents);
                                bGotValue = true;
                            }
                            else
                            {
                                bGotValue = false;
                            }
                        }

                        // The second long parameter picks the callback: 0 gives index data and 1
                        // gives modify data. Any other value gets no callback, even on success.
                        if (bGotValue == true)
                        {
                            if ( workParam_2[0] == 0 )
                                Applet.netManager.facebookCon.serverReqResponse_NewJcIndexData(nlc);
                            else if ( workParam_2[0] == 1 )
                                Applet.netManager.facebookCon.serverReqResponse_NewJcModifyData(nlc);
                        }
                        else
                        {
                            if ( workParam_2[0] == 0 )
                                Applet.netManager.facebookCon.serverReqResponse_NewJcIndexData(null);
                            else if ( workParam_2[0] == 1 )
                                Applet.netManager.facebookCon.serverReqResponse_NewJcModifyData(null);
                        }
                    }
                    else
                    {
                        if ( workParam_2[0] == 0 )
                            Applet.netManager.facebookCon.serverReqResponse_NewJcIndexData(null);
                        else if ( workParam_2[0] == 1 )
                            Applet.netManager.facebookCon.serverReqResponse_NewJcModifyData(null);
                    }   // end else

                    break;
                }   // end case

                case WORK_GIFTALL_REQUEST:
                case WORK_GIFTLIST_REQUEST: {
                    // GIFTLIST entries are added with remove flag 1 and GIFTALL entries with 0.
                    boolean removeFlag = (workKind[0] == WORK_GIFTALL_REQUEST) ? false : true;
                    int giftNum = _lists.size();

                    // A list that is empty or has 1000 or more entries adds nothing and skips the
                    // refresh.
                    if (giftNum > 0 && giftNum < 1000) {
                        for (int i = 0; i < giftNum; i++) {
                            LinkedTreeMap hm = (LinkedTreeMap)_lists.get(i);

                            String s = (String)hm.get("seq");
                            int seq = -1;
                            if (s != null && s.length() > 0) {
                                try { seq = Integer.parseInt(s); } catch (Exception e) { seq = -1;}
                            }

                            s = (String)hm.get("event_type");
                            int _eventType = 1;
                            if (s != null && s.length() > 0) {
                                // A non-numeric value, or one outside 0 to 7, falls back to 1. For
                                // example, "9" becomes 1.
                                try { _eventType = Integer.parseInt(s); } catch (Exception e) { _eventType = 1;}
                                if (_eventType < 0 || _eventType >= 8) {
                                    _eventType = 1;
                                }
                            }

                            s = (String)hm.get("gift_type");
                            int _giftType = -1;
                            if (s != null && s.length() > 0) {
                                try { _giftType = Integer.parseInt(s); } catch (Exception e) { _giftType = -1;}
                            }

                            s = (String)hm.get("giftSubItem");
                            int _giftSubItem = -1;
                            if (s != null && s.length() > 0) {
                                try { _giftSubItem = Integer.parseInt(s); } catch (Exception e) { _giftSubItem = -1;}
                            }

                            s = (String)hm.get("gift_value");
                            int _giftValue = -1;
                            if (s != null && s.length() > 0) {
                                try { _giftValue = Integer.parseInt(s); } catch (Exception e) { _giftValue = -1;}
                            }

                            String _sender = (String)hm.get("send_id");

                            // An entry with a missing or unparsable seq is skipped. Otherwise
                            // parse failures leave -1, and M_Compensation.CheckAvailable decides
                            // whether to keep the entry.
                            if (seq < 0) {
                                continue;
                            }

                            if (M_Compensation.CheckAvailable(_giftType, _giftSubItem, _giftValue) == false) {
                                continue;
                            }

                            // Inserting at the current server count appends the gifts in reply
                            // order. RefreshOrderServer then runs once after the loop.
                            Applet.messageBox.gift.AddGiftServer(Applet.messageBox.gift.GetListServerCnt(), _giftType , _giftSubItem, _giftValue, _eventType, seq, (removeFlag) ? 1 : 0, _sender);
                        }

                        Applet.messageBox.gift.RefreshOrderServer();
                    }
                }
                break;

                case WORK_GIFTALL_ACCEPT:
                case WORK_GIFTLIST_ACCEPT: {
                    // The reply must have a first object with a non-empty result. Only
                    // SUCCESS_CHK_STR applies the gift, and any other value leaves it unapplied.
                    if (_lists.size() <= 0) {
                        return false;
                    }

                    LinkedTreeMap hm = (LinkedTreeMap)_lists.get(0);
                    result = (String)hm.get("result");
                    if (result == null || result.length() <= 0) {
                        return false;
                    }

                    // 선물 적용 중 오류는 네트워크 실패로 처리하지 않는다.
                    try {
                        if (result.equals(SUCCESS_CHK_STR)) {
                            // The sequence number from the fifth long parameter is narrowed to
                            // int, the same way the request sent it.
                            Applet.messageBox.gift.ApplyServerGiftBySeq((int)workParam_5[0]);
                        }
                    } catch (Exception e) { }
                }
                break;

                default:
                    return false;
            }

        }
        catch (Exception e) {
            NetworkFailMessage(-3);
        }

        return false;
    }

    /**
     * Parses the text as a float and truncates toward zero. For example, "3.9" gives 3 and "-2.5"
     * gives -2, and null, empty or non-numeric input gives 0. A float keeps 24 mantissa bits, so
     * 16777217 comes back as 16777216. Values beyond the int range clamp to Integer.MAX_VALUE or
     * MIN_VALUE.
     */
    public static int ConvertIntFromFloatObject(Object obj) {
        if (obj == null) { return 0; }

        String str = obj.toString();
        if (str == null || str.length() <= 0) { return 0; }

        float f = 0;
        try { f = Float.parseFloat(str); } catch (Exception e) { return 0;}

        return (int)f;
    }

    /**
     * Like ConvertIntFromFloatObject, but parses as double and truncates to long, so integers up
     * to 2^53 come back exact.
     */
    public static long ConvertLongFromFloatObject(Object obj) {
        if (obj == null) { return 0; }

        String str = obj.toString();
        if (str == null || str.length() <= 0) { return 0; }

        double f = 0;
        try { f = Double.parseDouble(str); } catch (Exception e) { return 0;}

        // Values beyond the long range clamp to Long.MAX_VALUE or MIN_VALUE, and NaN becomes 0.
        // For example, "1.5E9" gives 1500000000.
        return (long)f;
    }

    /**
     * This accepts only a plain integer string. A Gson Double such as 12.0 prints as "12.0", fails
     * to parse and yields 0.
     */
    public static int ConvertIntFromObject(Object obj) {
        if (obj == null) { return 0; }

        String str = obj.toString();
        if (str == null || str.length() <= 0) { return 0; }

        int i = 0;
        try { i = Integer.parseInt(str); } catch (Exception e) { return 0;}

        return i;
    }

    /**
     * These are per-instance request buffers: requestNetWork fills them and the no-argument
     * SendReceiveNetwork reads them.
     */
    String sendUrl = "";
    ArrayList<redevilParam> sendLists = new ArrayList<redevilParam>();

    public String SendReceiveNetwork() {
        return SendReceiveNetwork(sendUrl, sendLists);
    }

    /**
     * Each call builds a new client that maps https to port 443 and http to port 80. It posts the
     * parameters as a URL-encoded form and returns the response body as text. On any exception it
     * prints the error and returns "", which callers treat as no data.
     */
    public String SendReceiveNetwork(String url, ArrayList<redevilParam> params) {
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            X509HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
            SchemeRegistry registry = new SchemeRegistry();

            SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
            socketFactory.setHostnameVerifier(hostnameVerifier);
            registry.register(new Scheme("https", socketFactory, 443));
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

            SingleClientConnManager mgr = new SingleClientConnManager(client.getParams(), registry);
            DefaultHttpClient http = new DefaultHttpClient(mgr, client.getParams());
            // This changes the process-wide default hostname verifier for HttpsURLConnection, not
            // only for this request.
            HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);

            HttpPost httpPost = new HttpPost(url);
            List nameValuePairs = new ArrayList();

            if (params != null && params.size() > 0) {
                for (redevilParam param : params) {
                    nameValuePairs.add(new BasicNameValuePair(param.getKey(), param.getValue()));
                }
            }

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // The timeouts are set after http is built. They still apply because http was built
            // with this same HttpParams object from client. Both the connect and the read timeout
            // are 5000 ms.
            HttpParams httpParams = client.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
            HttpConnectionParams.setSoTimeout(httpParams, 5000);

            HttpResponse r = http.execute(httpPost);
            HttpEntity re = r.getEntity();
            String resData = EntityUtils.toString(re);
            return resData;
        }
        catch (Exception e) {
            e.printStackTrace();
            client.getConnectionManager().shutdown();
        }

        return "";
    }

    /**
     * ApplyNetWork compares the gift accept reply's result field with SUCCESS_CHK_STR.
     */
    public static String FAIL_CHK_STR = "no";
    public static String SUCCESS_CHK_STR = "ok";

    /**
     * When Gson parses into Object, a JSON array of objects becomes an ArrayList of LinkedTreeMap.
     * A top-level object fails the ArrayList cast with ClassCastException, and empty input returns
     * null.
     */
    public ArrayList parse(String response) {
        ArrayList<LinkedTreeMap> lists = (ArrayList<LinkedTreeMap>) new Gson().fromJson(response, Object.class);
        return lists;
    }

    /**
     * Takes the first ten characters, in the form yyyy-MM-dd, and removes the hyphens to get the
     * eight-digit integer yyyyMMdd. Input shorter than 10 characters, or with non-digits left
     * after removing the hyphens, gives 0.
     */
    public static int ReturnYMSFromDateString(String dateStr) {
        if ( dateStr == null || dateStr.length() < 10 )
            return 0;

        try
        {
            String fullstr = dateStr.substring(0, 10);
            String convstr = fullstr.replace("-", "");
            if ( convstr != null )
                return Integer.parseInt(convstr);
        } catch (Exception e) {    }

        return 0;
    }

    /**
     * This is the inverse for eight-digit values only. Month and day are not zero-padded; the
     * yyyy-MM-dd parser in GetDaysFrom2YMS still reads them.
     */
    public static String GetDateStringFromYMS(int yms) {
        if ( yms < 10000000 || yms >= 100000000 ) return "";
        try
        {
            return new String( (yms / 10000) + "-" + (yms % 10000 / 100) + "-" + (yms % 100) );
        } catch (Exception e) {    }
        return "";
    }

    public static int AddYMSFromCurrentDate(int days) {
        // Locale.KOREA sets only the calendar's locale. The date itself is taken in the device's
        // default time zone, and a negative days value moves backwards.
        final Calendar today = new GregorianCalendar(Locale.KOREA);
        today.setTime(new Date());
        today.add(Calendar.DAY_OF_YEAR, days);
        int result = ReturnYMSFromDateString( new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(today.getTime()) );
        return result;
    }

    public static int GetCurrentYMS() {
        int rval = ReturnYMSFromDateString( new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(new Date()) );
        return rval;
    }

    /**
     * Both values are parsed as midnight in the default zone. The millisecond difference is
     * divided by 86,400,000 with truncation and then passed to cons.ABS. An input below eight
     * digits, or an unparsable one, gives 0.
     */
    public static int GetDaysFrom2YMS(int yms1, int yms2) {
        if ( yms1 < 10000000 || yms2 < 10000000 ) return 0;
        long diffDays = 0;
        try
        {
            SimpleDateFormat    formatter = new SimpleDateFormat ( "yyyy-MM-dd");
            Date currentDate  = formatter.parse ( GetDateStringFromYMS(yms1) );
            Date futureDate   = formatter.parse ( GetDateStringFromYMS(yms2) );


            long   current =  currentDate.getTime ();          // 1/1000초 단위로 변환

            long   future  =  futureDate.getTime ();          // current 와 동일 단위로 변환

            diffDays  =  (future - current) / (1000 * 60 * 60 * 24);
        }
        catch(ParseException pe) {    }

        return (int)cons.ABS(diffDays);
    }

    /**
     * Gives the number of days between today's yyyymmdd and the given one. Inputs below eight
     * digits give 0.
     */
    public static int GetDaysFromCurrentAndYMS(int todayYms) {
        if ( todayYms < 10000000 ) return 0;

        int cymd = GetCurrentYMS();
        int ret = GetDaysFrom2YMS(cymd, todayYms);
        return ret;
    }

    /**
     * The argument is a Calendar field constant such as Calendar.DAY_OF_WEEK. An invalid field
     * index throws, and the method returns -1.
     */
    public static int GetCurDate (int ndatetype) {
        int nret = -1;
        try {
            Calendar cal = Calendar.getInstance();
            nret = cal.get(ndatetype);

        } catch (Exception e) {

        }
        return nret;
    }

    /**
     * Called once per frame. The phase sequence runs only while the front job is WORK_INIT_DATA.
     * Download ends on the call where tick first exceeds 60, that is the 61st call after a reset.
     * The platform phase then sets the login flag and moves on in a single call. The data phase
     * calls WorkComplete after another 61 calls. The return value is 1 once tick passes 30 since
     * the last reset, whatever the job kind.
     */
    public int Update() {
        tick++;
        int _process = GetProcess();
        if (workKind[0] == WORK_INIT_DATA) {
            switch (_process) {
                case WORK_INIT_PROC_DOWNLOAD:
                    if (UpdateReourceDownLoad() > 0) {
                        ChangeProcess(WORK_INIT_PROC_PLATFORM);
                    }
                    break;

                case WORK_INIT_PROC_PLATFORM:
                    SetPlatformLogin(1);
                    ChangeProcess(WORK_INIT_PROC_DATA);
                    break;

                case WORK_INIT_PROC_DATA:
                    if (tick > 60) {
                        WorkComplete();
                    }
                    break;
            }
        }

        if (tick > 30) return 1;
        return 0;
    }

    public void Draw() {

    }

    public void DrawLoadingBar(int cx, int cy, int total, int cur, String text) {

    }

    /**
     * Only key code 0 is reported as unhandled.
     */
    public boolean Input(int keyInput) {
        if (keyInput == 0) return false;

        return true;
    }

    public void Close() {

    }

    /**
     * This depends on tick alone: it reports done once more than 60 frames have passed since the
     * last phase change.
     */
    public int UpdateReourceDownLoad() {
        if (tick > 60)
            return 1;

        return 0;
    }

    /**
     * Every Get, Set and Add method below packs and unpacks through ClbUtil with Applet.testValue.
     * Add* is a read then a write with no lock of its own. AddWorkCount is called only from
     * synchronized queue methods.
     */
    public int GetPlatformLogin() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, platformLogin);
    }

    public void SetPlatformLogin(int _cnt) {
        platformLogin = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
    }

    public void AddPlatformLogin(int value) {
        SetPlatformLogin(GetPlatformLogin() + value);
    }

    public int GetProcess() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, process);
    }

    public void SetProcess(int _cnt) {
        process = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
    }

    public void AddProcess(int value) {
        SetProcess(GetProcess() + value);
    }

    public int GetStep() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, step);
    }

    public void SetStep(int _cnt) {
        step = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
    }

    public void AddStep(int value) {
        SetStep(GetStep() + value);
    }

    public int GetWorkState() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, workState);
    }

    public void SetWorkState(int _cnt) {
        workState = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
    }

    public int GetWorkCount() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, workCount);
    }

    public void SetWorkCount(int _cnt) {
        workCount = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
    }

    public void AddWorkCount(int cnt) {
        SetWorkCount(GetWorkCount() + cnt);
    }

    public int GetSuccess() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bSuccess);
    }

    public void SetSuccess(int _cnt) {
        bSuccess = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
    }

    public int GetComplete() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bComplete);
    }

    public void SetComplete(int _cnt) {
        bComplete = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
    }

    public int GetError() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bError);
    }

    public void SetError(int _cnt) {
        bError = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
    }

    public int GetNetRun() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bNetRun);
    }

    public void SetNetRun(int _cnt) {
        bNetRun = ClbUtil.PackValueCipher(Applet.testValue, _cnt);
    }
}
