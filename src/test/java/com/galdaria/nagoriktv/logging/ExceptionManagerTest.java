package com.galdaria.nagoriktv.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galdaria.nagoriktv.TestUtil;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubbackend.ArchiveRoutes;
import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class ExceptionManagerTest {

    @Test
    public void handledErrorReachesTheErrorLog() {
        StubBackend backend = StubBackend.start();
        ExceptionManager.InsertErrorInfo(7, new IllegalStateException("warm-up failed"));
        TestUtil.waitFor("the error log", () -> !backend.requests("warm-up failed").isEmpty());
    }

    @Test
    public void uncaughtErrorReachesTheErrorLogThroughTheApplicationsHandler() {
        StubBackend backend = StubBackend.start();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("player crashed"));
        TestUtil.waitFor("the error log", () -> !backend.requests("player crashed").isEmpty());
    }

    @Test
    public void anErrorWithQuotesArrivesAsJsonWithItsStackTrace() throws Exception {
        StubBackend.start();
        ExceptionManager.InsertErrorInfo(7, new IllegalStateException("can't read \"news\""));
        TestUtil.waitFor("the error log", () -> ArchiveRoutes.errorLog.toString().contains("can't read"));
        JSONObject report = null;
        for (String body : new ArrayList<>(ArchiveRoutes.errorLog)) if (body.contains("can't read")) report = new JSONObject(body);
        assertEquals("can't read \"news\"", report.getString("ErrorMessage"));
        assertTrue(report.getString("ErrorStackTrace").contains("\n\tat "));
    }
}
