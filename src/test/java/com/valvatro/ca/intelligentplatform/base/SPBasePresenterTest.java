/*
 * Exercises SPBasePresenter's response handling by sending one real request to a JDK HttpServer on
 * a free local port, with the status and body chosen per test. request stores the answer the
 * handler will send, fires the presenter, and pumps the main looper until either callback has
 * stored its result. The tests then cast that result to the BaseResponse or Throwable they expect.
 */
package com.valvatro.ca.intelligentplatform.base;

import static com.valvatro.ca.intelligentplatform.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.bean.BaseResponse;
import com.valvatro.ca.intelligentplatform.mainpage.bean.PushInfomationBean;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import retrofit2.Response;

/** SPBasePresenter.handleResponse, through enqueue against a local HTTP server with a set answer. */
@RunWith(RobolectricTestRunner.class)
public class SPBasePresenterTest {

    /**
     * Started fresh before each test and stopped after it.
     */
    private HttpServer server;
    /**
     * Read by the handler when a request arrives, so request must set it and body before sending.
     */
    private int status;
    private String body;
    /**
     * Whatever a callback received; it stays null until then, which is what waitUntil waits on.
     */
    private Object result;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port; backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            // The exact byte length is sent as Content-Length; a body such as "null" goes out as
            // four bytes.
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Set before any Probe exists, so the presenter's requests reach this server.
        CustomConfig.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Object request(int httpStatus, String json) {
        status = httpStatus;
        body = json;
        // Cleared so a result from a previous call cannot satisfy the wait.
        result = null;
        Probe presenter = new Probe();
        // With code handling off, a 4003 answer reaches onFail, as
        // expiredTokenFailsWhenNotDisposed checks.
        presenter.setDisposeCodeResponse(false);
        presenter.send(new INetworkCallBack<BaseResponse<PushInfomationBean>>() {
            @Override
            public void onSucceed(BaseResponse<PushInfomationBean> data, Response response) {
                result = data;
            }

            @Override
            public void onFail(Throwable throwable) {
                result = throwable;
            }
        });
        waitUntil(() -> result != null);
        return result;
    }

    /** A presenter of the app's kind that sends one request. */
    static class Probe extends SPBasePresenter {
        void send(INetworkCallBack<BaseResponse<PushInfomationBean>> callBack) {
            // Any request answered as BaseResponse<PushInfomationBean> serves; the server's
            // context is "/", so it answers every path.
            enqueue(mApi.getPushInfo(2), callBack);
        }
    }

    @Test
    public void code200ReachesOnSucceed() {
        Object ok = request(200, "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"count\":1}}");
        // Code "200" delivers the parsed body, so data.count comes back as 1.
        assertEquals(1, ((BaseResponse<PushInfomationBean>) ok).getData().getCount());
    }

    @Test
    public void expiredTokenFailsWhenNotDisposed() {
        Throwable expired = (Throwable) request(200, "{\"code\":\"4003\",\"msg\":\"expired\"}");
        // The server's msg becomes the Throwable's message.
        assertEquals("expired", expired.getMessage());
    }

    @Test
    public void msgCode10207FailsWithACauseAndNoToast() {
        // Code "500" with msgCode 10207 still gives msg as the message, but with a cause attached
        // and no toast shown.
        Throwable refused = (Throwable) request(200, "{\"code\":\"500\",\"msg\":\"bad password\",\"msgCode\":10207}");
        assertEquals("bad password", refused.getMessage());
        assertNotNull(refused.getCause());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void emptyBodyFailsWithTheNetworkText() {
        // The body "null" carries no response object and fails with the text_244 string rather
        // than a server message.
        Throwable empty = (Throwable) request(200, "null");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_244), empty.getMessage());
    }

    @Test
    public void httpErrorFailsWithTheNetworkText() {
        // A 500 status fails with the same text_244 string whatever the body holds.
        Throwable httpError = (Throwable) request(500, "{}");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_244), httpError.getMessage());
    }
}
