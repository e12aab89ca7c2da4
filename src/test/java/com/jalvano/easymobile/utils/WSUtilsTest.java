/*
 * Runs the app's web-service calls against the local server with the sample driver logged in, and
 * checks when WSUtils refreshes the token and retries, how onWsError turns failures into Result
 * errors, and the JSON its Gson makes of two requests. Each test starts from the login in the
 * @Before, so it has a valid token pair. server.received lists the bodies the server got under one
 * call name, and these lists grow through a test, so each count below includes every earlier step
 * of the same test.
 */
package com.jalvano.easymobile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.datasource.remote.models.request.SendDriverPositionRequest;
import com.jalvano.easymobile.datasource.remote.models.request.UpdateDeliveryDriverInfoRequest;
import com.jalvano.easymobile.datasource.remote.models.response.Response;
import com.jalvano.easymobile.datasource.remote.models.response.result.AuthenticationResult;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.models.Position;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Token refresh and error mapping of the web-service calls, and the JSON that WSUtils' Gson makes
 * of the requests.
 */
public class WSUtilsTest extends AppTestCase {
    /**
     * Passed as the round's guid to startLoading; the tests only look at how the call is sent and
     * refused, not at this value.
     */
    private static final String GUID = "7_101_01012026080000";
    /**
     * The tests expect a refresh to change this object's token, as the assertNotEquals after the
     * first refresh shows, so it always holds the current token.
     */
    private LoggedInUser user;

    @Before
    public void login() {
        // Logging in through LoginRepository stores a session, which the wrapped calls need for
        // their token.
        user = loginAs("jdupont", "Soleil42");
    }

    /** A wrapped call of the app: startLoading, straight from its data source. */
    private TestObserver<Response<Void>> startLoading() {
        // Goes straight to the data source, so the call runs with WSUtils' token wrapping and
        // nothing above it; test() subscribes at once.
        TestObserver<Response<Void>> call = EasyMobileApplication.getComponent().deliveryDataSource().startLoading(new Date(), GUID).test();
        // Fails here, rather than in a later assertion, if the call neither succeeds nor errors
        // within 20 seconds.
        assertTrue(call.awaitTerminalEvent(20, TimeUnit.SECONDS));
        return call;
    }

    /** Stores other tokens for the logged-in driver, as a refresh does. */
    private void storeTokens(String token, String refreshToken, long expiry) {
        // Parsed with the requests' own Gson, so the keys are the wire names. The expiry is in
        // seconds since the epoch, the same unit as now().
        user.setAuthResult(WSUtils.getGsonForWSRequests().fromJson("{\"wsToken\":\"" + token + "\",\"wsRefreshToken\":\""
                + refreshToken + "\",\"wsTokenTTL\":3600,\"wsTokenTSExpiration\":" + expiry + "}", AuthenticationResult.class));
    }

    private static long now() {
        // Seconds, to match the stored expiry: now() - 1 has just passed and now() + 3600 is an
        // hour ahead.
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void expiredOrMissingTokenIsRefreshedAndTheCallRetried() {
        // The stored expiry has passed: refreshed before the call is sent.
        String firstToken = user.getToken();
        // Only the local expiry changes; the token itself is still valid at the server, so the
        // refresh can only have been caused by the stored expiry.
        storeTokens(firstToken, user.getRefreshToken(), now() - 1);
        startLoading().assertValue(Response::isSuccess);
        assertEquals(1, server.received("authentificationRefresh").size());
        assertEquals(1, server.received("startLoading").size());
        assertNotEquals(firstToken, user.getToken());
        // The one startLoading body already carries the refreshed token, so the refresh happened
        // before the call was sent.
        assertEquals(user.getToken(), server.received("startLoading").get(0).get("wsToken").getAsString());

        // The server says it has expired (401, code 1004): refreshed, and the call sent again.
        server.expireToken("jdupont");
        // Here the expiry is only known to the server. The first send is refused, which makes one
        // more refresh (2 in all) and a resend, so startLoading has 1 + 2 = 3 bodies and the third
        // carries the new token.
        startLoading().assertValue(Response::isSuccess);
        assertEquals(2, server.received("authentificationRefresh").size());
        List<JsonObject> calls = server.received("startLoading");
        assertEquals(3, calls.size());
        assertEquals(user.getToken(), calls.get(2).get("wsToken").getAsString());
        assertEquals(user.getToken(), app.getLoggedInUser().getToken());
        // The refreshed token must reach the application's user and the repository's stored user
        // as well, not just the request.
        assertEquals(user.getToken(), EasyMobileApplication.getComponent().loginRepository().getLastLoggedUser().getToken());

        // No token for an upload: refreshed, and the call made again.
        AtomicInteger attempts = new AtomicInteger();
        // The supplier is called again for the retry, so attempts goes 1 (error, no token) then 2
        // (success). That gives the third refresh and the value "sent".
        WSUtils.wrapRequestForTokenRefresh(() -> attempts.incrementAndGet() == 1
                ? Single.<String>error(new WSUtils.NoWsTokenException()) : Single.just("sent"))
                .test().awaitDone(20, TimeUnit.SECONDS).assertValue("sent");
        assertEquals(3, server.received("authentificationRefresh").size());
    }

    @Test
    public void callRetriedAfterARefreshCarriesTheNewToken() {
        // Expiry only at the server: the first deleteAccount is refused, one refresh follows, and
        // the second deleteAccount body (index 1) must carry the new token.
        server.expireToken("jdupont");
        TestObserver<Result<Boolean>> deleted = EasyMobileApplication.getComponent().loginRepository().deleteAccount().test();
        // Also stops on a second refresh, so a refresh loop fails the assertion below quickly
        // instead of running until the timeout.
        waitUntil(() -> deleted.valueCount() == 1 || server.received("authentificationRefresh").size() > 1);
        assertEquals(1, server.received("authentificationRefresh").size());
        deleted.assertValue(Result::isSuccess);
        assertEquals(user.getToken(), server.received("deleteAccount").get(1).get("wsToken").getAsString());
    }

    @Test
    public void otherErrorsAreNotRefreshed() {
        // A refused refresh leaves the expiry error; the call is not sent.
        storeTokens(user.getToken(), "unknown-refresh-token", now() - 1);
        startLoading().assertError(WSUtils.TokenExpiredException.class);
        assertEquals(1, server.received("authentificationRefresh").size());
        assertEquals(0, server.received("startLoading").size());

        // An unknown token (401, code 1002): no refresh.
        storeTokens("unknown-token", user.getRefreshToken(), now() + 3600);
        Throwable unauthorized = startLoading().errors().get(0);
        assertEquals(1, server.received("authentificationRefresh").size());
        // onWsError maps the refused call to code 401 and the app's unauthorized message.
        Result<Object> result = WSUtils.onWsError(unauthorized);
        assertEquals(401, result.getError().getErrorCode());
        assertEquals(app.getString(R.string.unauthorized), result.getError().getMessage());
    }

    @Test
    public void forbiddenGoesToTheUserForbiddenStream() {
        // Subscribed before the call, so the value published during the call is caught. The same
        // Throwable must come out of both the stream and the call.
        TestObserver<Throwable> forbidden = EasyMobileApplication.getComponent().userForbiddenStream().test();
        server.revoke("jdupont");
        Throwable error = startLoading().errors().get(0);
        forbidden.assertValue(error);
        // A forbidden call gets no refresh.
        assertEquals(0, server.received("authentificationRefresh").size());
        Result<Object> result = WSUtils.onWsError(error);
        assertEquals(403, result.getError().getErrorCode());
        assertEquals(app.getString(R.string.forbidden), result.getError().getMessage());
    }

    private static HttpException httpError(int status, String body) {
        // A Retrofit HttpException whose error body is the given text, sent as JSON.
        return new HttpException(retrofit2.Response.error(status, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void otherHttpErrorsGiveTheServersErrorElseTheStatus() {
        // When the body parses, its own errorCode and error text win over the HTTP status: 502 and
        // "Database down", though the status is 500.
        Result<Object> coded = WSUtils.onWsError(httpError(500, "{\"success\":false,\"errorCode\":502,\"error\":\"Database down\",\"result\":null}"));
        assertEquals(502, coded.getError().getErrorCode());
        assertEquals("Database down", coded.getError().getMessage());

        // When the body does not parse, the code is the HTTP status (502) and the message is the
        // app's generic error string.
        Result<Object> uncoded = WSUtils.onWsError(httpError(502, "<html>Bad gateway</html>"));
        assertEquals(502, uncoded.getError().getErrorCode());
        assertEquals(app.getString(R.string.error_occured), uncoded.getError().getMessage());

        // A failure that is not an HTTP error gets the EXCEPTION code.
        Result<Object> other = WSUtils.onWsError(new IOException("reset"));
        assertEquals(Result.Error.EXCEPTION, other.getError().getErrorCode());
    }

    @Test
    public void positionAndDriverRequestsAsTheServerReadsThem() {
        Gson gson = WSUtils.getGsonForWSRequests();
        DeliveryRound round = new DeliveryRound(user.getDeliveryDriver());
        round.init(7);
        Location fix = new Location("gps");
        fix.setLatitude(48.8566);
        fix.setLongitude(2.3522);
        fix.setTime(1767254400000L);
        JsonObject position = gson.toJsonTree(new SendDriverPositionRequest(round, new Position(fix), 880501, true)).getAsJsonObject();
        // The exact key set, so a field added to or dropped from the request fails here.
        assertEquals(new HashSet<>(Arrays.asList("idDeliveryDriver", "guidDeliveryRound", "dateTime", "latitude", "longitude",
                "idNextSlip", "state", "wsToken")), position.keySet());
        assertEquals(101, position.get("idDeliveryDriver").getAsInt());
        assertEquals(round.getGuid(), position.get("guidDeliveryRound").getAsString());
        // Formatted in the JVM's default time zone with the same pattern, so the check holds in
        // any zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1767254400000L)), position.get("dateTime").getAsString());
        // A delta of 0 asks for the latitude to be passed through exactly.
        assertEquals(48.8566, position.get("latitude").getAsDouble(), 0);
        assertEquals(880501, position.get("idNextSlip").getAsInt());
        // The true flag given to the request becomes the ON_SITE state.
        assertEquals(SendDriverPositionRequest.ON_SITE, position.get("state").getAsInt());
        assertEquals(user.getToken(), position.get("wsToken").getAsString());

        JsonObject request = gson.toJsonTree(new UpdateDeliveryDriverInfoRequest(user.getDeliveryDriver())).getAsJsonObject();
        assertEquals(user.getToken(), request.get("wsToken").getAsString());
        JsonObject driver = request.getAsJsonObject("deliveryDriverInformation");
        assertEquals(new HashSet<>(Arrays.asList("id", "deliverer_id", "login", "password", "firstName", "lastName", "email",
                "phone", "birthdayDate", "globalParameters")), driver.keySet());
        // The driver the server stores for this login; id, deliverer_id and birthdayDate must be
        // written the way the server stores them.
        JsonObject stored = server.driver("jdupont");
        assertEquals(stored.get("id"), driver.get("id"));
        assertEquals(stored.get("deliverer_id"), driver.get("deliverer_id"));
        assertEquals(stored.get("birthdayDate"), driver.get("birthdayDate"));
        // The password key is present with a JSON null value rather than left out, as the key set
        // above also requires.
        assertTrue(driver.get("password").isJsonNull());
        assertEquals(60, driver.getAsJsonObject("globalParameters").get("sendPositionFrequency").getAsInt());
    }
}
