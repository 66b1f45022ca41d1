package com.galdaria.nagoriktv.logging;

import com.galdaria.nagoriktv.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
